/*
 * Base view model for account screens that runs four kinds of network call, each tracked in its
 * own observable field. Subclasses build the requests. Each request method returns early while its
 * field is non-null; otherwise it queues the built request on the shared ApiRequestQueue and
 * stores it. This class never clears those fields, so a kind of call stays blocked until something
 * sets its field back to null. An OK activity result for request 10011 marks setup as done and
 * retries the account request.
 */
package belmevo.app.ui.base.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.common.user.AccountApi
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.sync.remote.ApiRequestQueue
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.vertify.VerifyCodePresenter
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.util.text.validation.ValidationUtils

/**
 * 用户中心接口的ViewModel基类
 */
abstract class UserCommonSetupAccountViewModel(imageVerifyCodeType: CodeType) : MVVMViewModel() {
    /**
     * Becomes true only through the 10011 result below and never returns to false in this class.
     */
    private var accountSetupDone = false

    protected val userComponent: UserComponent = UserComponent.getInstance()

    protected val requestFactory: AccountApi = userComponent.accountApi

    private val requestQueue: ApiRequestQueue = userComponent.requestQueue

    val imageVerifyCodeModel: VerifyCodePresenter = VerifyCodePresenter(imageVerifyCodeType)

    /**
     * Despite its name, this is the field checkAccountAndRequest uses to track the account
     * request.
     */
    protected val imageCodeRequest = ObservableField<ApiRequest<*>?>()

    protected val sendCodeRequest = ObservableField<ApiRequest<*>?>()

    @InstanceUtils.InstanceStateField
    val account: YQObservableString = YQObservableString()

    @InstanceUtils.InstanceStateField
    val verificationCode: YQObservableString = YQObservableString()

    /**
     * Both one-shot events start at false; nothing in this class fires them.
     */
    val loadingEvent = SingleUIEvent<Boolean>(false)
    val successEvent = SingleUIEvent<Boolean>(false)

    /* 被监听的邮箱验证码*/
    protected val emailCodeRequest = ObservableField<ApiRequest<*>?>()

    /* 被监听的其他接口请求*/
    protected val otherRequest = ObservableField<ApiRequest<*>?>()

    /**
     * 新密码
     */
    val newPassword: YQObservableString = YQObservableString()

    /**
     * 确认密码
     */
    val confirmPassword: YQObservableString = YQObservableString()

    /**
     * A build method may return null; the matching request method then queues nothing and leaves
     * the field null, so the next call builds again.
     */
    abstract fun buildSendCodeRequest(): ApiRequest<*>?

    abstract fun buildAccountRequest(): ApiRequest<*>?

    abstract fun buildPasswordRequest(): ApiRequest<*>?

    open fun buildOtherRequest(): ApiRequest<*>?{
        return null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * The presenter's own request sits second in the list, between the image and send-code fields.
     */
    open fun getAllObservables(): List<ObservableField<ApiRequest<*>?>> {
        return listOf(
                imageCodeRequest,
                imageVerifyCodeModel.request,
                sendCodeRequest,
                emailCodeRequest,
                otherRequest)
    }

    open fun checkAccountAndRequest() {
        // An invalid account, or an account request still in flight, ends the call without any
        // message.
        if (!ValidationUtils.isValidAccount(account.get())) {
            return
        }
        if (imageCodeRequest.get() != null) {
            // 正在发送
            return
        }

        val request = buildAccountRequest()
        if (request != null) {
            requestQueue.add(request)
            imageCodeRequest.set(request)
        }
    }

    fun checkPasswordAndRequest() {
        // ValidationUtils checks both passwords together; the request built here is tracked in
        // emailCodeRequest.
        if (!ValidationUtils.isValidPassword(newPassword.get(), confirmPassword.get())) {
            return
        }
        if (emailCodeRequest.get() != null) {
            return
        }
        val request = buildPasswordRequest()
        if (request != null) {
            requestQueue.add(request)
            emailCodeRequest.set(request)
        }
    }

    /**
     * 其他请求
     */
    open fun requestOther() {
        if (otherRequest.get() != null) {
            return
        }
        val request = buildOtherRequest()
        if (request != null) {
            requestQueue.add(request)
            otherRequest.set(request)
        }
    }

    /**
     * requestSendCode
     * 请求验证码
     */
    open fun requestSendCode() {
        if (sendCodeRequest.get() != null) {
            return
        }
        val request = buildSendCodeRequest()
        if (request != null) {
            requestQueue.add(request)
            sendCodeRequest.set(request)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            10011 -> {
                // A missing extra reads as -1, so only ACTION_TYPE 1 sets the flag; the retry
                // still has to pass the validity and in-flight checks.
                val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                if (actionType != null && actionType == 1) {
                    accountSetupDone = true
                    checkAccountAndRequest()
                }
            }
        }
    }

    protected val isAccountSetupDone: Boolean
        get() = accountSetupDone

}
