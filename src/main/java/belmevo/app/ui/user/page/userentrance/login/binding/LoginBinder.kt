/*
 * Binds the sign-in form to the shared entrance view model. It fills texts from resource keys,
 * shows the account email, links the password input to newPassword, enables login only while a
 * password exists, and sends the login and forget-password clicks to the view model.
 */
package belmevo.app.ui.user.page.userentrance.login.binding

import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.ui.user.databinding.ViewUserEntranceLoginBinding
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.hideSoftInput
import belmevo.app.uikit.utils.showSoftInput

/**
 * 登录页的绑定类
 */
class LoginBinder: ViewModelBinding<UserEntranceViewModel, ViewUserEntranceLoginBinding>() {
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: ViewUserEntranceLoginBinding) {
        vb.setTitle(AppUserCenterPEntranceKeys.signInTitle.text)
        // The email is read once at bind time, so later changes to account do not update this
        // view.
        vb.setEmail(viewModel.account.get())

        //密码输入框
        vb.passwordInput.apply {
            setHint(AppUserCenterPEntranceKeys.signInPasswordInputPlaceholder.text)
            setValue(viewModel.newPassword)
            showSoftInput(inputView.editTextView, viewModel.lifecycleOwner, 300L)

        }
        //登录按钮
        vb.setLoginText(AppUserCenterPEntranceKeys.signInBtnLabel.text)
        vb.setLoginClick { v ->
            viewModel.requestOther()
            //隐藏键盘
            hideSoftInput(v)
        }
        binder.observe(viewModel.newPassword){ password->
            //密码必须有值才能登录
            vb.loginButton.isEnabled = !password.isNullOrEmpty()
            emptyArray<Binder>()
        }
        //忘记密码按钮
        vb.setForgetPasswordText(AppUserCenterPEntranceKeys.signInForgetPassword.text)
        vb.setForgetPasswordClick { v->
            //20001：跳转到忘记密码页，并带上当前邮箱
            viewModel.navigationEvent.navigate(20001, viewModel.account.get())
        }
    }
}
