/*
 * Drives a two-step email change for the logged-in user, starting with the stored email in
 * account. successEvent marks the step: it is false while the current email is verified and true
 * once the server accepts it, after which account and code are cleared for the new address. The
 * send-code and change-email requests both pass successEvent as the new-account flag. Their
 * callbacks clear the pending request holder and report errors through messageEvent. On final
 * success they write the new email into the stored user model and navigate away.
 */
package belmevo.app.ui.user.page.userchangeemail.viewmodel

import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.resource.keys.ErrorCodes
import belmevo.app.resource.keys.SendCodeKeys
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent

class UserChangeEmailViewModel : UserCommonSetupAccountViewModel(CodeType.UNNEEDED) {
    private val userInfoStore = UserComponent.getInstance().userLoginManager

    init {
        account.set(userInfoStore.userModel.email)
    }

    override fun buildSendCodeRequest(): ApiRequest<*>? {
        // Characters at or below the space code are trimmed from both ends, and a null account
        // yields no request.
        val email = account.get()?.trim { it <= ' ' } ?: return null
        val isNewAccount = successEvent.get()

        return requestFactory.changeEmail(
            email,
            verificationCode.get(),
            isNewAccount,
            { onChangeEmailResponse(email, it) },
            { onChangeEmailError(it) })
    }

    private fun onChangeEmailResponse(email: String, response: ApiResponse<*>) {
        // The holder is cleared on every response, whether it succeeds or not.
        sendCodeRequest.set(null)
        if (response.code == 0) {
            if (successEvent.get() != true) {
                // current email verified, continue with the new one
                successEvent.set(true)
                account.set(null)
                verificationCode.set(null)
            } else {
                // The stored user model is read, changed and assigned back, so the new email goes
                // through the userModel setter.
                val info = userInfoStore.userModel
                info.email = email
                userInfoStore.userModel = info
                navigationEvent.navigate(1)
                messageEvent.showSuccess()
            }
        } else {
            messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onChangeEmailError(e: VolleyError) {
        sendCodeRequest.set(null)
        messageEvent.showNetworkError()
    }

    override fun buildAccountRequest(): ApiRequest<*>? {
        val email = account.get()?.trim { it <= ' ' } ?: return null
        val isNewAccount = successEvent.get()
        // useVoice is true during the first step, and in the second step only when
        // isAccountSetupDone is set.
        val useVoice = !successEvent.get() || isAccountSetupDone

        return requestFactory.sendCode(
            email,
            isNewAccount,
            useVoice,
            { onSendCodeResponse(email, it) },
            { onSendCodeError(it) })
    }

    override fun buildPasswordRequest(): ApiRequest<*>? {
        return null
    }

    private fun onSendCodeResponse(account: String, response: ApiResponse<*>) {
        imageCodeRequest.set(null)
        val code = response.code
        when (code) {
            0 -> {
                // code sent
                loadingEvent.set(true)
                // The address the code was sent to replaces the {0} placeholder in the prompt.
                messageEvent.show(SendCodeKeys.sendPrompt.text.replace("{0}", account))
            }
            -10010110,
            -10010109
            -> {
                var msg = ErrorCodes.ERROR_MESSAGES.getTextForKey(code.toString())
                if (code == -10010110) {
                    // For -10010110, the first entry of the response's args list fills {0} if it
                    // is a string; a missing or empty list leaves the message unchanged.
                    val args = (response.data as Map<*, *>)["args"] as? ArrayList<*>
                    if (!args.isNullOrEmpty() && msg != null) {
                        msg = msg.replace("{0}", args.firstOrNull() as? String ?: "")
                    }
                }
                navigationEvent.navigate(10011, msg)
            }
            else -> {
                messageEvent.show(ErrorMessages.resolveErrorMessage(response))
            }
        }
    }

    private fun onSendCodeError(e: VolleyError) {
        imageCodeRequest.set(null)
        messageEvent.showNetworkError()
    }
}
