/*
 * Builds the forgot-password screen: it inflates the shared base layout and binds the account
 * binder to UserForgetPasswordViewModel. A loading dialog is tied to all of the view model's
 * request observables, and LoginNavigator consumes its navigationEvent.
 */
package belmevo.app.ui.user.page.userforgetpassword

import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userbindaccount.binder.UserBindAccountBinder
import belmevo.app.ui.user.page.userforgetpassword.viewmodel.UserForgetPasswordViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.databinding.ActivityBaseBinding

/**
 * 忘记密码页面
 */
internal class UserForgetPasswordActivity : MVVMActivity<UserForgetPasswordViewModel>() {
    override fun createContentView(viewModel: UserForgetPasswordViewModel): View {
        return ActivityBaseBinding.inflate(layoutInflater).also {
            UserBindAccountBinder().bind(viewModel, it)
            // The spread passes every observable, so the dialog can follow any in-flight request.
            LoadingDialogBinder(this, -1, false, *viewModel.getAllObservables().toTypedArray())
            // 导航
            LoginNavigator(this, viewModel.navigationEvent)
        }.root
    }

    override fun createViewModel(): UserForgetPasswordViewModel {
        return UserForgetPasswordViewModel()
    }
}
