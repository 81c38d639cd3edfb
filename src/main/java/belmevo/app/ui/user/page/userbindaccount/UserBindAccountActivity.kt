/*
 * Hosts the account binding page. The activity builds a fresh view model and binds it into the
 * base layout. It ties a loading dialog to every observable the view model lists and hands the
 * navigation events to LoginNavigator.
 */
package belmevo.app.ui.user.page.userbindaccount

import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userbindaccount.binder.UserBindAccountBinder
import belmevo.app.ui.user.page.userbindaccount.viewmodel.UserBindAccountViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 用户账号的绑定页面
 */
class UserBindAccountActivity : MVVMActivity<UserBindAccountViewModel>() {
    override fun createViewModel(): UserBindAccountViewModel {
        return UserBindAccountViewModel()
    }


    override fun createContentView(viewModel: UserBindAccountViewModel): View {
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        UserBindAccountBinder().bind(viewModel, binding)
        LoadingDialogBinder(this, -1, false, *viewModel.getAllObservables().toTypedArray())
        // LoginNavigator receives every navigate call the view model makes, such as 10001 after a
        // successful bind.
        LoginNavigator(this, viewModel.navigationEvent)
        return binding.root
    }
}
