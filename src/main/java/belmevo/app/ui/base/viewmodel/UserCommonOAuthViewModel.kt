/*
 * Adds third-party sign-in to the account-setup view model. While the view model is registered on
 * the event bus, a successful OAuthEvent of type 0 passes its OAuthData to startOAuth. That method
 * queues a server request and keeps it in pendingOAuthRequest until the success or error callback
 * clears it, and the response code then picks a navigation code or an error message. A separate
 * canSubmit flag gates submission and is turned back on by an OK result for request 10009.
 * Registration is added in onResume and removed in onDestroy.
 */
package belmevo.app.ui.base.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.core.EventBus
import belmevo.app.oauth.OAuthData
import belmevo.app.oauth.OAuthEvent
import belmevo.app.resource.keys.ErrorCodes
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.uikit.databinding.observable.YQObservableBoolean

/**
 * 处理包含三方授权的逻辑。
 */
abstract class UserCommonOAuthViewModel(imageVerifyCodeType: CodeType) : UserCommonSetupAccountViewModel(imageVerifyCodeType) {

    /**
     * Set to true after every OAuth server response, whatever its code; this class never sets it
     * back to false.
     */
    val processing: ObservableField<Boolean> = ObservableField(false)

    /* 正在等待获取三方登录的token*/
    private val pendingOAuthRequest = ObservableField<ApiRequest<*>?>()

    private val eventBus: EventBus

    init {
        eventBus = userComponent.eventBus
    }

    /**
     * Calls the base getAllObservables directly, so a subclass override of it is not included;
     * pendingOAuthRequest is appended last.
     */
    open fun getAllObservablesWithOAuth(): ArrayList<ObservableField<ApiRequest<*>?>> {
        val list: ArrayList<ObservableField<ApiRequest<*>?>> = ArrayList(super.getAllObservables())
        list.add(pendingOAuthRequest)
        return list
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (userComponent.versionControl.isCooperateApp) {
            navigationEvent.navigate(5)
        }
        // 注册事件监听
        if (!eventBus.isRegistered(this)) {
            // onResume runs on every return to the foreground, so the check keeps the view model
            // registered only once.
            eventBus.register(this)
        }
    }

    /**
     * 取消事件监听
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    private fun onOAuthError(error: VolleyError) {
        pendingOAuthRequest.set(null)
        messageEvent.showNetworkError()
    }

    private fun onOAuthSuccess(response: ApiResponse<*>) {
        pendingOAuthRequest.set(null)
        // Code -10010503 navigates with 10012 and code 0 navigates with 5; any other code shows
        // the message ErrorMessages resolves from the response.
        when (response.code) {
            -10010503 -> navigationEvent.navigate(10012)
            0 -> navigationEvent.navigate(5)
            else -> messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
        processing.set(true)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            10009 -> {
                val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                // A missing extra reads as -1 and a null intent gives null, so only an explicit
                // ACTION_TYPE of 1 re-enables submission.
                if (actionType != null && actionType == 1) {
                    canSubmit.set(true)
                }
            }
        }
    }

    /**
     * 是否可以提交
     */
    val canSubmit = YQObservableBoolean(true)

    /**
     * onEventMainThread
     * 用于把三方的授权结果发布到这里
     * @param event
     */
    fun onEventMainThread(event: OAuthEvent?) {
        event ?: return
        if (!event.isSuccess()) {
            return
        }
        // Type 0 starts the server exchange; every other type shows the text for key -10010502 and
        // drops any pending request.
        when (event.getType()) {
            0 -> startOAuth(event.getData())
            1 -> {
                messageEvent.show(ErrorCodes.ERROR_MESSAGES.getTextForKey("-10010502"))
                pendingOAuthRequest.set(null)
            }
            else -> {
                messageEvent.show(ErrorCodes.ERROR_MESSAGES.getTextForKey("-10010502"))
                pendingOAuthRequest.set(null)
            }
        }
    }

    /**
     * canSubmit 不为 true 时跳转并返回 false
     */
    protected fun checkSubmitEnabled(): Boolean {
        val can = canSubmit.get()
        if (can != true) {
            navigationEvent.navigate(10009)
            return false
        }
        return true
    }

    /**
     * startOAuth
     * 三方授权开始请求
     * @param data 回调数据
     */
    private fun startOAuth(data: OAuthData?) {
        // Null data ends the call; no pending-request check is made here, so a later event
        // replaces the stored request.
        data ?: return
        val request = userComponent.accountApi.createOAuthRequest(data.platformType, data.userId, data.accessToken, data.extraData,
                { response -> this.onOAuthSuccess(response) },
                { error -> this.onOAuthError(error) })

        userComponent.requestQueue.add(request)
        pendingOAuthRequest.set(request)
    }

}
