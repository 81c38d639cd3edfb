/*
 * Holds the three password fields that the change-password form writes, and sends the change
 * through the account API on the shared request queue. changePassword checks the input, builds the
 * request with a response callback and a network-error callback, queues it and records it in
 * pendingRequest. Both callbacks clear pendingRequest again.
 */
package belmevo.app.ui.user.page.userchangepassword.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.util.text.validation.ValidationUtils

/**
 * Replaces the signed-in account's password: the current one, then a valid new one typed the same
 * twice. pendingRequest holds the request in flight.
 */
class UserChangePasswordViewModel : MVVMViewModel() {
    private val userComponent = UserComponent.getInstance()

    val oldPassword = YQObservableString()
    val newPassword = YQObservableString()
    val confirmPassword = YQObservableString()
    val pendingRequest = ObservableField<ApiRequest<*>?>()

    /**
     * The page opens only while signed in.
     */
    override fun handleArguments(argument: Bundle, intent: Intent?) = userComponent.userLoginManager.isLoggedIn

    fun changePassword() {
        // A request in flight blocks a second one, and an invalid or mismatched new pair sends
        // nothing; the current password is not checked here.
        if (pendingRequest.get() != null || !ValidationUtils.isValidPassword(newPassword.get(), confirmPassword.get())) {
            return
        }
        val request = userComponent.accountApi.changePassword(oldPassword.get(), newPassword.get(), confirmPassword.get(), {
            pendingRequest.set(null)
            // Code 0 closes the page with navigation 1 and shows success; any other code shows the
            // message resolved from the reply.
            if (it.code == 0) {
                navigationEvent.navigate(1)
                messageEvent.showSuccess()
            } else {
                messageEvent.show(ErrorMessages.resolveErrorMessage(it))
            }
        }, {
            pendingRequest.set(null)
            messageEvent.showNetworkError()
        })
        userComponent.requestQueue.add(request)
        pendingRequest.set(request)
    }
}
