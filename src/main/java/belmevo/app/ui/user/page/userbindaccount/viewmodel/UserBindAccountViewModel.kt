/*
 * Drives the bind-account flow by overriding three request builders of
 * UserCommonSetupAccountViewModel and using its shared fields and request slots. The account
 * request's response code decides whether the account already exists and stores that in
 * accountExists. The send-code request then either binds the account with the verification code or
 * checks that code. The password request submits the new password, its confirmation and the code.
 * Each callback clears its request slot, then sets an event, shows a message or navigates.
 */
package belmevo.app.ui.user.page.userbindaccount.viewmodel

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.resource.keys.CommonStrings
import belmevo.app.resource.keys.ErrorCodes
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.ErrorMessages.resolveErrorMessage
import belmevo.app.uikit.utils.ToastUtils

/**
 * 绑定账号
 */

class UserBindAccountViewModel : UserCommonSetupAccountViewModel(CodeType.SIGN_UP) {
    /**
     * Set only in onSignUpResult: true on code -10010104, false on 0. It starts false, so until an
     * account response arrives, buildSendCodeRequest takes the check path.
     */
    private var accountExists: Boolean = false


    override fun buildSendCodeRequest(): ApiRequest<*> {
        return if (accountExists) {
            // The trim drops leading and trailing characters up to and including space, control
            // characters too; a null account stays null.
            requestFactory.bindAccount(account.get()?.trim { it <= ' ' }, verificationCode.get(), { response -> onBindResult(response) },
                    { error -> onBindError(error) })
        } else {
            requestFactory.checkVerifyCode(account.get()?.trim { it <= ' ' }, verificationCode.get(), 1,
                    { response -> onCodeSent(response) }, { error -> onCodeSendError(error) })
        }
    }

    private fun onBindResult(response: ApiResponse<*>) {
        sendCodeRequest.set(null)
        if (response.code == 0) {
            navigationEvent.navigate(10001)
        } else {
            messageEvent.show(resolveErrorMessage(response))
        }
    }

    private fun onBindError(error: VolleyError) {
        sendCodeRequest.set(null)
        messageEvent.showNetworkError()
    }

    private fun onCodeSent(response: ApiResponse<*>) {
        sendCodeRequest.set(null)

        if (response.code == 0) {
            // Only the check path sets successEvent, and accountExists stays unchanged.
            successEvent.set(true)
        } else {
            messageEvent.show(resolveErrorMessage(response))
        }
    }

    private fun onCodeSendError(error: VolleyError) {
        sendCodeRequest.set(null)

        messageEvent.showNetworkError()
    }


    override fun buildAccountRequest(): ApiRequest<*> {
        // imageVerifyCodeModel.errorMessage is sent as the second argument; onActivityResult fills
        // it from VERIFY_INPUT.
        return requestFactory.sendVerifyCode(account.get()?.trim { it <= ' ' }, imageVerifyCodeModel.errorMessage.get(),
                true, isAccountSetupDone,
                { response -> onSignUpResult(response) }, { error -> onSignUpError(error) })
    }

    private fun onSignUpResult(response: ApiResponse<*>) {
        imageCodeRequest.set(null)
        // Cleared before the code is handled, so a value is not carried into a later request.
        imageVerifyCodeModel.errorMessage.set("")

        val errorCode = response.code
        // Codes 0 and -10010104 both set loadingEvent and differ only in accountExists. Code
        // -10010502 shows the message and also navigates with 1.
        when (errorCode) {
            0 -> {
                accountExists = false
                loadingEvent.set(true)
            }
            -10010104 -> {
                accountExists = true
                loadingEvent.set(true)
            }
            -10010502 -> {
                messageEvent.show(resolveErrorMessage(response))
                navigationEvent.navigate(1)
            }
            -10010110, -10010109 -> {
                // Example: for -10010110 with data Arg0 "x", every {0} in the text becomes "x".
                // For -10010109, or when Arg0 or the text is missing, the text passes unchanged
                // and may be null.
                var errorMessage = ErrorCodes.ERROR_MESSAGES.getTextForKey(errorCode.toString())
                if (response.code == -10010110) {
                    val arg0 = (response.data as Map<*, *>)["Arg0"] as? String
                    if (errorMessage != null && arg0 != null) {
                        errorMessage = errorMessage.replace("{0}", arg0)
                    }
                }
                navigationEvent.navigate(10011, errorMessage)
            }
            else -> {
                messageEvent.show(resolveErrorMessage(response))
            }
        }

        // Runs after every branch, whatever the code.
        imageVerifyCodeModel.updateImage(response)
    }

    private fun onSignUpError(error: VolleyError) {
        // On network failure the image model is reset, not updated, and a toast is shown instead
        // of a messageEvent.
        imageVerifyCodeModel.reset()
        imageCodeRequest.set(null)
        ToastUtils.show(CommonStrings.requestFailed.text)
    }


    override fun buildPasswordRequest(): ApiRequest<*> {
        return requestFactory.setPassword(account.get()?.trim { it <= ' ' }, newPassword.get(),
                confirmPassword.get(), verificationCode.get(), { response -> onSubmitResult(response) },
                { error -> onSubmitError(error) })
    }


    private fun onSubmitResult(response: ApiResponse<*>) {
        // This callback clears emailCodeRequest, while the other callbacks clear sendCodeRequest
        // or imageCodeRequest.
        emailCodeRequest.set(null)
        if (response.code == 0) {
            // Success navigates with 5 before showing the success message.
            navigationEvent.navigate(5)
            messageEvent.showSuccess()
        } else {
            messageEvent.show(resolveErrorMessage(response))
        }
    }


    private fun onSubmitError(error: VolleyError) {
        emailCodeRequest.set(null)
        messageEvent.showNetworkError()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK with request code 10013 and ACTION_TYPE 1 acts. The VERIFY_INPUT string
        // from the EXTRA bundle goes where buildAccountRequest reads it, then
        // checkAccountAndRequest runs again. A missing intent or extra gives -1 or null and is
        // ignored or stored as null.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10013 -> {
                    val actionType = intent?.getIntExtra("ACTION_TYPE", -1)
                    if (actionType != null && actionType == 1) {
                        val verifyInput = intent?.getBundleExtra("EXTRA")?.getString("VERIFY_INPUT")
                        imageVerifyCodeModel.errorMessage.set(verifyInput)
                        checkAccountAndRequest()
                    }
                }
            }
        }
    }

}
