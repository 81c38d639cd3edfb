package belmevo.app.ui.user.page.usernickname.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import com.android.volley.Response
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.user.UserInfo
import belmevo.app.core.user.UserLoginManager
import belmevo.app.fundamental.analytics.Analytics2
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserNickNameViewModel : MVVMViewModel() {
    private val userLoginManager: UserLoginManager
    /**
     * Read once at construction; later login changes do not update it.
     */
    private val userModel: UserInfo?
    private val currentRequest = ObservableField<ApiRequest<*>>()


    fun getCurrentRequest(): ObservableField<ApiRequest<*>> {
        return currentRequest
    }

    fun getUserModel(): UserInfo? {
        return userModel
    }


    fun updateNickName(nickName: String) {
        // Without a user this does nothing: no request is sent and currentRequest keeps its value.
        if (userModel == null) {
            return
        }
        val request = UserComponent.getInstance().navigator.createModifyNickNameRequest(nickName, userModel.userId, ApiRequest.Listener {
            currentRequest.set(null)
            if (it.code == 0) {
                // The event value is 1 on success and 0 on both server and network failure.
                Analytics2.sendEvent("其它-我的账号", "修改昵称", 1L)
                // Reads the manager's current model, not the snapshot, then assigns it back so the
                // manager holds the new nickname.
                var userModel: UserInfo = userLoginManager.userModel
                userModel.nickName = nickName
                userLoginManager.userModel = userModel
                listener.onSuccess()
            } else {
                Analytics2.sendEvent("其它-我的账号", "修改昵称", 0L)
                listener.onError(ErrorMessages.resolveErrorMessage(it))
            }
        }, Response.ErrorListener {
            Analytics2.sendEvent("其它-我的账号", "修改昵称", 0L)
            currentRequest.set(null)
            listener.onNetworkError()
        })
        UserComponent.getInstance().messageStore.add(request)
        currentRequest.set(request)
    }

    override fun validateArguments(argument: Bundle, intent: Intent?): Boolean {
        // Rejects the page when no user existed at construction, before the base checks run.
        if (userModel == null) {
            return false
        }
        return super.validateArguments(argument, intent)
    }


    init {
        userLoginManager = UserComponent.getInstance().updateChecker;
        userModel = userLoginManager.userModel
    }

}
