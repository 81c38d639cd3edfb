/*
 * Holds the email tracking state for the page. emailList is fetched on create and again after a
 * successful code send or verification. Two private request fields act as in-flight guards and
 * also feed the loading dialog. Account setup and code-send requests are built for the base
 * UserCommonSetupAccountViewModel. A confirmed 20002 dialog result sends a verification email for
 * the chosen id, and each callback clears its request field first so a later attempt can start
 * after success, error or network failure.
 */
package belmevo.app.ui.user.page.emailtracking.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.data.api.user.model.EmailList
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel

class UserEmailTrackingViewModel : UserCommonSetupAccountViewModel(CodeType.UNNEEDED) {
    private val api = requestFactory
    private val requestQueue = userComponent.requestQueue
    private val errorMessages = userComponent.errorMessageManager
    /**
     * Non-null while a verification email request is pending; verifyEmail starts none while it is
     * set.
     */
    private val verifyRequest = ObservableField<ApiRequest<*>?>()
    /**
     * Non-null while the list fetch is pending; loadEmailList skips duplicate calls until a
     * callback clears it.
     */
    private val listRequest = ObservableField<ApiRequest<*>?>()
    val emailList = ObservableField<EmailList>()
    override fun buildSendCodeRequest(): ApiRequest<*> {
        // On code 0 the account and code inputs are cleared and the list reloaded; any other code
        // shows a message formatted from the code and its data.
        return api.bindEmail(account.get()?.trim(), verificationCode.get(), {
            sendCodeRequest.set(null)
            if (it.code == 0) {
                account.set(null)
                verificationCode.set(null)
                loadingEvent.set(false)
                messageEvent.showSuccess()
                loadEmailList()
            } else {
                messageEvent.show(errorMessages.formatMessage(it.code, it.data))
            }
        }, {
            sendCodeRequest.set(null)
            messageEvent.showNetworkError()
        })
    }

    override fun buildAccountRequest(): ApiRequest<*> {
        return api.setupEmailAccount(account.get()?.trim(),
            isAccountSetupDone,
            {
                imageCodeRequest.set(null)
                if (it.code == 0) {
                    messageEvent.showSuccess()
                    loadingEvent.set(true)
                } else {
                    val message = errorMessages.resolveMessage(
                        it.code, it.message, it.data as Map<String, Any>?
                    )

                    // these two codes are answered with a navigation instead of a message
                    if (it.code == -11010406
                        || it.code == -11010407) {
                        // The resolved message is passed as navigation data with code 10011.
                        navigationEvent.navigate(10011, message)
                    } else {
                        messageEvent.show(message)
                    }
                }
            },
            {
                imageCodeRequest.set(null)
                messageEvent.showNetworkError()
            })
    }

    override fun buildPasswordRequest(): ApiRequest<*>? {
        return null
    }

    private fun verifyEmail(email: String?) {
        // A missing id, such as one that was not a String in the dialog context, sends nothing.
        if (email == null) return
        if (verifyRequest.get() == null) {
            val request = api.sendVerifyEmail(email,
                {
                    verifyRequest.set(null)
                    if (it.code == 0) {
                        messageEvent.showSuccess()
                        loadEmailList()
                    } else {
                        messageEvent.show(errorMessages.getMessage(it.code))
                    }
                },
                {
                    verifyRequest.set(null)
                    messageEvent.showNetworkError()
                })
            requestQueue.add(request)
            verifyRequest.set(request)
        }
    }

    override fun getAllObservables(): List<ObservableField<ApiRequest<*>?>> {
        return mutableListOf<ObservableField<ApiRequest<*>?>>().also {
            it.addAll(super.getAllObservables())
            // The verify and list fields are appended after the base ones, so the activity's
            // loading dialog covers them too.
            it.add(verifyRequest)
            it.add(listRequest)
        }.toList()
    }

    private fun loadEmailList() {
        if (listRequest.get() == null) {
            val request = api.fetchEmailList({
                listRequest.set(null)
                if (it.code == 0) {
                    // A successful fetch replaces emailList, which makes the binding re-render the
                    // page.
                    emailList.set(it.data)
                } else {
                    messageEvent.show(errorMessages.getMessage(it.code))
                }
            }, {
                listRequest.set(null)
                messageEvent.showNetworkError()
            })
            listRequest.set(request)
            requestQueue.add(request)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first fetch runs after the base setup in super.onCreate.
        loadEmailList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 20002) {
            // A missing ACTION_TYPE defaults to 1 and counts as confirmation; a null intent gives
            // a null type, and any other value does nothing.
            val type = data?.getIntExtra("ACTION_TYPE", 1)
            if (type == 1) {
                // Reads the CONTEXT bundle that EmailTrackingNavigator packed with the email id.
                val args = data?.getBundleExtra("CONTEXT")
                val emailId = args?.getString("EMAIL_ID")
                verifyEmail(emailId)
            }
        }
    }
}
