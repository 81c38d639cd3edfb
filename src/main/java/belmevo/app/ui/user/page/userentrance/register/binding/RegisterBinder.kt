/*
 * Binds the sign-up form, with the code and password inputs writing to the view model. A countdown
 * on the code field starts when loadingEvent reports a sent code and resets on false. Register is
 * enabled only when a code is entered and the password passes ValidationUtils. Tapping the
 * countdown asks the view model to check the account and request a code.
 */
package belmevo.app.ui.user.page.userentrance.register.binding

import belmevo.app.util.text.validation.ValidationUtils
import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.resource.keys.SendCodeKeys
import belmevo.app.ui.user.databinding.ViewUserEntranceRegisterBinding
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.hideSoftInput

/**
 * 注册页的绑定类
 */
class RegisterBinder: ViewModelBinding<UserEntranceViewModel, ViewUserEntranceRegisterBinding>() {
    override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: ViewUserEntranceRegisterBinding) {
        vb.setTitle(AppUserCenterPEntranceKeys.signUpTitle.text)
        vb.setEmail(viewModel.account.get())

        //验证码输入框
        vb.codeInput.apply {
            setHint(AppUserCenterPEntranceKeys.signUpEmailVerificationPlaceholder.text)
            setValue(viewModel.verificationCode)
        }
        //密码输入框
        vb.passwordInput.apply {
            setHint(AppUserCenterPEntranceKeys.signUpPasswordInputPlaceholder.text)
            setValue(viewModel.newPassword)
        }
        vb.setTip(AppUserCenterPEntranceKeys.signUpPasswordFormatTip.text)
        //注册按钮
        vb.setRegisterText(AppUserCenterPEntranceKeys.signUpBtnLabel.text)
        vb.setRegisterClick { v ->
            viewModel.submitSignUp()
            //隐藏键盘
            hideSoftInput(v)
        }
        //验证码倒计时
        val countDownView = vb.codeInput.inputView.countDownView
        //验证码是否已发送
        binder.observe(viewModel.loadingEvent) {codeSent ->
            codeSent?.let {
                if (codeSent) {
                    startCountDown(vb, viewModel)
                }else{
                    countDownView.reset()
                }
            }
            emptyArray<Binder>()
        }
        // The countdown also starts once at bind time, before any loadingEvent value, and shows
        // the sent prompt then too.
        startCountDown(vb, viewModel)
        countDownView.setOnClickListener{v-> viewModel.checkAccountAndRequest() }

        //验证码不能为空且密码有效才能注册
        binder.observe(viewModel.verificationCode, viewModel.newPassword){code, password ->
            vb.registerButton.isEnabled = !code.isNullOrEmpty() && ValidationUtils.isValid(password)

            emptyArray<Binder>()
        }
    }

    private fun startCountDown(vb: ViewUserEntranceRegisterBinding, model: UserEntranceViewModel){
        //开始倒计时，并提示验证码已发送到邮箱
        vb.codeInput.inputView.countDownView.start(60 * 1000)
        // A null account turns {0} into an empty string, so the prompt still shows.
        model.messageEvent.show(SendCodeKeys.sendPrompt.text.replace("{0}", model.account.get() ?: ""))
    }
}
