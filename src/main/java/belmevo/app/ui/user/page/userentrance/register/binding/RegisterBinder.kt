package belmevo.app.ui.user.page.userentrance.register.binding

import belmevo.app.login.ui.validation.ValidationUtils
import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.resource.keys.SendCodeKeys
import belmevo.app.ui.user.databinding.UserEntranceRegisterBinding
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.hideSoftInputKeyboard

/**
 * 注册页的绑定类
 */
class RegisterBinder: ViewModelBinding<UserEntranceViewModel, UserEntranceRegisterBinding>() {
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: UserEntranceRegisterBinding) {
        vb.setTitle(AppUserCenterPEntranceKeys.registerTitle.get())
        vb.setEmail(viewModel.email.get())

        //验证码输入框
        vb.codeInput.apply {
            setHint(AppUserCenterPEntranceKeys.verifyCodeHint.get())
            setValue(viewModel.verifyCode)
        }
        //密码输入框
        vb.passwordInput.apply {
            setHint(AppUserCenterPEntranceKeys.registerPasswordHint.get())
            setValue(viewModel.password)
        }
        vb.setTip(AppUserCenterPEntranceKeys.registerTip.get())
        //注册按钮
        vb.setRegisterText(AppUserCenterPEntranceKeys.registerButton.get())
        vb.setRegisterClick { v ->
            viewModel.submitSignUp()
            //隐藏键盘
            hideSoftInputKeyboard(v)
        }
        //验证码倒计时
        val countDownView = vb.codeInput.inputView.countDownView
        //验证码是否已发送
        binder.observe(viewModel.codeSent) {codeSent ->
            codeSent?.let {
                // A null codeSent does nothing. True restarts the countdown and posts the prompt
                // again. False resets the countdown view.
                if (codeSent) {
                    startCountDown(vb, viewModel)
                }else{
                    countDownView.reset()
                }
            }
            emptyArray<Binder>()
        }
        // Starts the countdown once at bind, whatever codeSent holds at that moment.
        startCountDown(vb, viewModel)
        // Tapping the countdown view asks the view model to check the account and request a code.
        countDownView.setOnClickListener{v-> viewModel.checkAccountAndRequest() }

        //验证码不能为空且密码有效才能注册
        binder.observe(viewModel.verifyCode, viewModel.password){code, password ->
            vb.registerButton.isEnabled = !code.isNullOrEmpty() && ValidationUtils.isValid(password)

            emptyArray<Binder>()
        }
    }

    /**
     * Runs for 60 * 1000 = 60000 ms, one minute. Each call also posts a message with "{0}"
     * replaced by the email, or by "" when the email is null.
     */
    private fun startCountDown(vb: UserEntranceRegisterBinding, model: UserEntranceViewModel){
        //开始倒计时，并提示验证码已发送到邮箱
        vb.codeInput.inputView.countDownView.start(60 * 1000)
        model.messageEvent.show(SendCodeKeys.sendPrompt.get().replace("{0}", model.email.get() ?: ""))
    }
}
