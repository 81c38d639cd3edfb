/*
 * Hosts the change-password screen: it inflates the shared base layout and binds it to a new
 * UserChangePasswordViewModel. It attaches a navigator to the view model's navigationEvent and a
 * loading dialog to its pendingRequest.
 */
package belmevo.app.ui.user.page.userchangepassword

import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userchangepassword.binding.UserChangePasswordBinding
import belmevo.app.ui.user.page.userchangepassword.viewmodel.UserChangePasswordViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

internal class UserChangePasswordActivity : MVVMActivity<UserChangePasswordViewModel>() {

    override fun createContentView(viewModel: UserChangePasswordViewModel): View {
        val activityBinding = ActivityBaseBinding.inflate(layoutInflater)
        UserChangePasswordBinding().bind(viewModel, activityBinding)
        // These instances are not stored; each is created with this activity and the event it
        // watches.
        LoginNavigator(this, viewModel.navigationEvent)
        LoadingDialogBinder(this, -1, false, viewModel.pendingRequest)
        return activityBinding.root
    }

    override fun createViewModel(): UserChangePasswordViewModel {
        return UserChangePasswordViewModel()
    }
}
