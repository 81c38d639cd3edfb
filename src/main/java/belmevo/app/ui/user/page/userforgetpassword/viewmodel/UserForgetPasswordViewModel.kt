/*
 * Runs the password-reset flow on the shared setup-account base with the RESET_PASSWORD code type.
 * buildAccountRequest sends a code to the trimmed account along with the stored image-verification
 * input. buildSendCodeRequest verifies the account and code with purpose 3, and
 * buildPasswordRequest submits the new password and its confirmation. Each handler clears its
 * request observable before reporting success or a message. onActivityResult stores a returned
 * verification input and re-runs the account check.
 */
package belmevo.app.ui.user.page.userforgetpassword.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.ErrorMessages

/**
 * 忘记密码相关的逻辑
 */
internal class UserForgetPasswordViewModel : UserCommonSetupAccountViewModel(CodeType.RESET_PASSWORD) {


    private fun onResetPasswordResponse(it: UserForgetPasswordViewModel, response: ApiResponse<*>) {
        it.sendCodeRequest.set(null)
        if (response.code == 0) {
            it.successEvent.set(true)
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onResetPasswordError(it: UserForgetPasswordViewModel, error: VolleyError) {
        it.sendCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    /**
     * Empties the stored verify input after use. Code 0 triggers loadingEvent, and updateImage
     * then runs whatever the code was.
     */
    private fun onSendCodeResponse(it: UserForgetPasswordViewModel, response: ApiResponse<*>) {
        it.imageVerifyCodeModel.errorMessage.set("")
        it.imageCodeRequest.set(null)
        if (response.code == 0) {
            it.loadingEvent.set(true)
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
        it.imageVerifyCodeModel.updateImage(response)
    }

    private fun onSendCodeError(it: UserForgetPasswordViewModel, error: VolleyError) {
        it.imageVerifyCodeModel.reset()
        it.imageCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    /**
     * On success this navigates to 5 and also shows the success message.
     */
    private fun onSetPasswordResponse(it: UserForgetPasswordViewModel, response: ApiResponse<*>) {
        it.emailCodeRequest.set(null)
        if (response.code == 0) {
            it.navigationEvent.navigate(5)
            it.messageEvent.showSuccess()
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onSetPasswordError(it: UserForgetPasswordViewModel, error: VolleyError) {
        it.emailCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    /**
     * The purpose value is 3 here, against 1 on the entrance screen. A success result only sets
     * successEvent.
     */
    override fun buildSendCodeRequest(): ApiRequest<*> {
        return requestFactory.verifyAccount(account.get()?.trim { it <= ' ' },
            verificationCode.get(), 3,
            { this.onResetPasswordResponse(this, it) },
            { this.onResetPasswordError(this, it) })
    }

    /**
     * 发送验证码
     */
    override fun buildAccountRequest(): ApiRequest<*> {
        return requestFactory.sendCode(account.get()?.trim { it <= ' ' },
                imageVerifyCodeModel.errorMessage.get(),
                { this.onSendCodeResponse(this, it) },
                { this.onSendCodeError(this, it) })
    }

    override fun buildPasswordRequest(): ApiRequest<*> {
        return requestFactory.resetPassword(account.get()?.trim { it <= ' ' }, newPassword.get(), confirmPassword.get(), verificationCode.get(),
            { this.onSetPasswordResponse(this, it) },
            { this.onSetPasswordError(this, it) })
    }

    /**
     * 将目标邮箱传过来
     */
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // The account is filled from the EMAIL argument before the base handles the rest; a
        // missing key stores null.
        account.set(argument.getString("EMAIL"))
        return super.handleArguments(argument, intent)
    }

    /**
     * Unlike the entrance screen, there is no purpose tracking here: a result with ACTION_TYPE 1
     * always stores the input and calls checkAccountAndRequest.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (resultCode) {
        // 验证图片产生的验证结果，在此处处理
            Activity.RESULT_OK -> {
                if (requestCode == 10013) {
                    when (intent?.getIntExtra("ACTION_TYPE", -1)) {
                        1 -> {
                            val bundle = intent?.getBundleExtra("EXTRA")
                            imageVerifyCodeModel.errorMessage.set(bundle?.getString("VERIFY_INPUT"))
                            // 重新检查账号并请求
                            checkAccountAndRequest()
                        }
                    }
                }
            }
        }
    }
}
