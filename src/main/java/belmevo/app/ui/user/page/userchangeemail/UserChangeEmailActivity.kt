package belmevo.app.ui.user.page.userchangeemail

import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userchangeemail.binding.ChangeEmailBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * This is the change-email page. It uses the same layout binding as the bind page, attached
 * through ChangeEmailBinding.
 */
class UserChangeEmailActivity : MVVMActivity<UserChangeEmailViewModel>() {
    override fun createViewModel(): UserChangeEmailViewModel {
        return UserChangeEmailViewModel()
    }

    override fun createContentView(viewModel: UserChangeEmailViewModel): View {
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        ChangeEmailBinding().bind(viewModel, binding)
        // Navigation events go to LoginNavigator. The loading dialog follows every request slot
        // with the same -1 and false arguments as the bind page.
        LoginNavigator(this, viewModel.navigationEvent)
        LoadingDialogBinder(this, -1, false, *viewModel.getAllObservables().toTypedArray())
        return binding.root
    }
}
