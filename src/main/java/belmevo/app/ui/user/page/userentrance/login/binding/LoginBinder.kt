package belmevo.app.ui.user.page.userentrance.login.binding

import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.resource.keys.ThemeStyles
import belmevo.app.ui.user.databinding.UserEntranceLoginBinding
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.attachSoftInputKeyboard
import belmevo.app.uikit.utils.hideSoftInputKeyboard

/**
 * 登录页的绑定类
 */
class LoginBinder: ViewModelBinding<UserEntranceViewModel, UserEntranceLoginBinding>() {
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: UserEntranceLoginBinding) {
        vb.setTitle(ThemeStyles.login.get())
        vb.setEmail(viewModel.email.get())

        //密码输入框
        vb.passwordInput.apply {
            setHint(AppUserCenterPEntranceKeys.loginPasswordHint.get())
            setValue(viewModel.password)
            // The keyboard attaches to the password field under the view model's lifecycle; 300L
            // is passed through to attachSoftInputKeyboard unchanged.
            attachSoftInputKeyboard(inputView.editTextView, viewModel.lifecycle, 300L)

        }
        //登录按钮
        vb.setLoginText(AppUserCenterPEntranceKeys.loginButton.get())
        vb.setLoginClick { v ->
            viewModel.onLogin()
            //隐藏键盘
            hideSoftInputKeyboard(v)
        }
        // Re-runs on every password change, so the button stays disabled while the password is
        // null or empty. The empty array means no child binders.
        binder.observe(viewModel.password){ password->
            //密码必须有值才能登录
            vb.loginButton.isEnabled = !password.isNullOrEmpty()
            emptyArray<Binder>()
        }
        //忘记密码按钮
        vb.setForgetPasswordText(AppUserCenterPEntranceKeys.forgetPassword.get())
        // The id 20001 must match the one checked in UserEntranceNavigationUtils, or the tap is
        // not routed to the forgot-password page.
        vb.setForgetPasswordClick { v->
            //20001：跳转到忘记密码页，并带上当前邮箱
            viewModel.navigationEvent.navigate(20001, viewModel.email.get())
        }
    }
}
