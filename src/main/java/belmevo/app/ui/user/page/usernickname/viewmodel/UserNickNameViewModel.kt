/*
 * Changes the signed-in user's nickname. init snapshots the user model, and updateNickName sends a
 * modify request. On a response it records an analytics event, writes the new nickname into the
 * login manager's user model on success, and reports the outcome to listener. currentRequest holds
 * the pending request and is cleared in every callback. listener is lateinit, so it must be
 * assigned before a response arrives.
 */
package belmevo.app.ui.user.page.usernickname.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import com.android.volley.Response
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.user.UserInfo
import belmevo.app.core.user.UserLoginManager
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserNickNameViewModel : MVVMViewModel() {
    private val userLoginManager: UserLoginManager
    /**
     * Captured once in init and never refreshed, so a later login or logout is not reflected here.
     */
    private val userModel: UserInfo?
    private val currentRequest = ObservableField<ApiRequest<*>>()

    /** Told how each change ends: the page that shows this view model. */
    lateinit var listener: Listener

    interface Listener {
        fun onSuccess()
        fun onError(message: String?)
        fun onNetworkError()
    }


    fun getCurrentRequest(): ObservableField<ApiRequest<*>> {
        return currentRequest
    }

    fun getUserModel(): UserInfo? {
        return userModel
    }


    fun updateNickName(nickName: String) {
        // With no user at construction, no request is sent and the listener is never called.
        if (userModel == null) {
            return
        }
        val request = UserComponent.getInstance().accountApi.createModifyNickNameRequest(nickName, userModel.userId, ApiRequest.Listener {
            currentRequest.set(null)
            if (it.code == 0) {
                // The last argument is 1L on success and 0L on both failure paths.
                Analytics.sendEvent("其它-我的账号", null, "修改昵称", 1L)
                // Reads the login manager's current model rather than the snapshot, then assigns
                // it back so the setter receives the changed nickname.
                var userModel: UserInfo = userLoginManager.userModel
                userModel.nickName = nickName
                userLoginManager.userModel = userModel
                listener.onSuccess()
            } else {
                Analytics.sendEvent("其它-我的账号", null, "修改昵称", 0L)
                listener.onError(ErrorMessages.resolveErrorMessage(it))
            }
        }, Response.ErrorListener {
            Analytics.sendEvent("其它-我的账号", null, "修改昵称", 0L)
            currentRequest.set(null)
            listener.onNetworkError()
        })
        UserComponent.getInstance().requestQueue.add(request)
        // The request is queued before it is stored, the reverse of the order used in
        // UserMemberViewModel.
        currentRequest.set(request)
    }

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // Returning false here rejects the page arguments whenever no user existed at
        // construction.
        if (userModel == null) {
            return false
        }
        return super.handleArguments(argument, intent)
    }


    init {
        userLoginManager = UserComponent.getInstance().userLoginManager;
        userModel = userLoginManager.userModel
    }

}
