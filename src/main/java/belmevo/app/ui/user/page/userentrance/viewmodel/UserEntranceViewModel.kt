/*
 * Drives the account entrance screen: it builds the check-account, sign-up, password sign-in and
 * code sign-in requests through requestFactory, and each response or error handler clears the
 * observable that held its request before reporting through events. verifyPurpose records which
 * entry point passed through the image-verification gate. When the verification page returns with
 * requestCode 10013 and ACTION_TYPE 1, onActivityResult stores the entered text in
 * imageVerifyCodeModel.errorMessage and replays that same entry point. The request builders then
 * send that stored text.
 */
package belmevo.app.ui.user.page.userentrance.viewmodel

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.ErrorCodes
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonOAuthViewModel
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent

/**
 * 用户账号登陆相关的逻辑处理
 */
class UserEntranceViewModel : UserCommonOAuthViewModel(
    CodeType.UNNEEDED
) {
    /**
     * 注册请求结果通知 View 的事件
     */
    val imageVerifyEvent = SingleUIEvent<Boolean>()

    /**
     * 触发时机
     */
    private var verifyPurpose = ImageVerifyFor.NONE

    /**
     * Records which action started the image check; with NONE, a verification result arriving in
     * onActivityResult triggers nothing.
     */
    private enum class ImageVerifyFor {
        NONE, CHECK_EXIST, SIGN_IN, SIGN_UP
    }

    /**
     * Runs at construction, so the saved account is already in the field before the view binds to
     * it.
     */
    init {
        // 将本地保存的账号填写
        account.set(UserComponent.getInstance().localSettings.savedAccount())
    }

    /**
     * Handles verifyAccount with purpose 1. Clearing sendCodeRequest first marks the request
     * finished for loading observers, and code 0 chains into checkPasswordAndRequest.
     */
    private fun onCheckExistResponse(it: UserEntranceViewModel, response: ApiResponse<*>) {
        it.sendCodeRequest.set(null)
        if (response.code == 0) {
            it.checkPasswordAndRequest()
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onCheckExistError(it: UserEntranceViewModel, error: VolleyError) {
        it.sendCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    /**
     * Clears imageCodeRequest and the stored verify input, then branches on response.code.
     * -10010110 and -10010109 navigate to 10011 with a text from ErrorCodes. -10010104 and 0 set
     * imageVerifyEvent false and loadingEvent true. -10010103 sets imageVerifyEvent true. Any
     * other code shows a resolved error message.
     */
    private fun onSignUpResponse(it: UserEntranceViewModel, response: ApiResponse<*>) {
        it.imageCodeRequest.set(null)
        it.imageVerifyCodeModel.errorMessage.set(null)
        when (response.code) {
            -10010110, -10010109 -> {
                val errorMessage = ErrorCodes.ERROR_MESSAGES.getTextForKey(response.code.toString())
                // 用返回的参数替换文案中的 {0}
                val message : String ?= if (response.code == -10010110) {
                    // Only a String Arg0 is substituted: text "wait {0}" with Arg0 "60" becomes
                    // "wait 60". A missing or non-String Arg0 leaves the text unchanged.
                    val seconds = (response.data as Map<*, *>)["Arg0"] as? String
                    if (seconds == null) {
                        errorMessage
                    } else {
                        errorMessage?.replace("{0}", seconds)
                    }
                } else {
                    errorMessage
                }
                it.navigationEvent.navigate(
                        10011, message)
            }
            -10010104, 0 -> {
                it.imageVerifyEvent.set(false)
                it.loadingEvent.set(true)
            }
            -10010103 -> {
                it.imageVerifyEvent.set(true)
            }
            else -> {
                it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
            }
        }
        // Runs after every branch above, with the codes -10010206 and -10010207 and the SIGN_UP
        // type.
        it.imageVerifyCodeModel.updateImage(response, intArrayOf(-10010206, -10010207), true, CodeType.SIGN_UP)
    }

    /**
     * On a network failure the image model is reset as well as the request cleared, so no stale
     * image state remains.
     */
    private fun onSignUpError(it: UserEntranceViewModel, error: VolleyError) {
        it.imageVerifyCodeModel.reset()
        it.imageCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    private fun onPasswordSignInResponse(it: UserEntranceViewModel, response: ApiResponse<*>) {
        it.emailCodeRequest.set(null)
        if (response.code == 0) {
            it.navigationEvent.navigate(10001)
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onPasswordSignInError(it: UserEntranceViewModel, error: VolleyError) {
        it.emailCodeRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    /**
     * On a non-zero code this shows the error and also passes the response to updateImage with
     * SIGN_IN. Code 0 navigates to 10001, as the password sign-in does.
     */
    private fun onCodeSignInResponse(it: UserEntranceViewModel, response: ApiResponse<*>) {
        it.imageVerifyCodeModel.errorMessage.set("")
        it.otherRequest.set(null)
        if (response.code == 0) {
            it.navigationEvent.navigate(10001)
        } else {
            it.messageEvent.show(ErrorMessages.resolveErrorMessage(response))
            it.imageVerifyCodeModel.updateImage(response, intArrayOf(-10010206, -10010207), true, CodeType.SIGN_IN)
        }
    }

    private fun onCodeSignInError(it: UserEntranceViewModel, error: VolleyError) {
        it.imageVerifyCodeModel.reset()
        it.otherRequest.set(null)
        it.messageEvent.showNetworkError()
    }

    override fun buildSendCodeRequest(): ApiRequest<*> {
        return requestFactory.verifyAccount(account.get()?.trim { it <= ' ' },
            verificationCode.get(), 1,
            { this.onCheckExistResponse(this, it) },
            { this.onCheckExistError(this, it) })
    }

    override fun buildAccountRequest(): ApiRequest<*> {
        // The second argument is the image-verification input that onActivityResult stored in
        // errorMessage.
        return requestFactory.signUp(account.get()?.trim { it <= ' ' }, imageVerifyCodeModel.errorMessage.get(), false, isAccountSetupDone,
            { this.onSignUpResponse(this, it) },
            { this.onSignUpError(this, it) })
    }

    override fun buildPasswordRequest(): ApiRequest<*> {
        return requestFactory.signInWithPassword(account.get()?.trim { it <= ' ' }, verificationCode.get(), newPassword.get(), newPassword.get(),
            { this.onPasswordSignInResponse(this, it) },
            { this.onPasswordSignInError(this, it) })
    }

    override fun buildOtherRequest(): ApiRequest<*> {
        return requestFactory.signInWithCode(account.get()?.trim { it <= ' ' }, newPassword.get(), imageVerifyCodeModel.errorMessage.get(),
            { this.onCodeSignInResponse(this, it) },
            { this.onCodeSignInError(this, it) })
    }

    /**
     * 请求接口检查是否账户存在
     */
    override fun checkAccountAndRequest() {
        // 检查不通过，直接退出
        if (!checkSubmitEnabled()) {
            return
        }
        // The purpose is recorded before the gate, so when verification returns, onActivityResult
        // re-enters this method.
        verifyPurpose = ImageVerifyFor.CHECK_EXIST
        // 如果需要请求图片验证码，就交给View做
        if (requestImageVerifyIfNeeded()) return
        super.checkAccountAndRequest()
    }

    /**
     * 立即登陆
     */
    override fun requestOther() {
        verifyPurpose = ImageVerifyFor.SIGN_IN
        // 如果需要请求图片验证码，就交给View做
        if (requestImageVerifyIfNeeded()) return
        super.requestOther()
    }

    /**
     * The gate cleared forceRefresh before navigating away. A replay from here therefore passes
     * the gate and sends the request, unless forceRefresh was set again in the meantime.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (resultCode) {
            // 请求登陆，注册，或者验证图片产生的验证结果，在此处处理
            Activity.RESULT_OK -> {
                if (requestCode == 10013) {
                    // 验证码验证中，发验证码，注册，登陆
                    when (intent?.getIntExtra("ACTION_TYPE", -1)) {
                        1 -> {
                            val bundle = intent?.getBundleExtra("EXTRA")
                            imageVerifyCodeModel.errorMessage.set(bundle?.getString("VERIFY_INPUT"))
                            // 之前的请求触发方式
                            when (verifyPurpose) {
                                ImageVerifyFor.CHECK_EXIST -> {
                                    // 检测邮箱是否存在
                                    checkAccountAndRequest()
                                }
                                ImageVerifyFor.SIGN_UP -> {
                                    // 注册账户
                                    submitSignUp()
                                }
                                ImageVerifyFor.SIGN_IN -> {
                                    // 立即登录
                                    requestOther()
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // 取消页面后，取消所有的请求，已经设成null
            Activity.RESULT_CANCELED -> {
                // For requestCode 11111, every request observable from getAllObservablesWithOAuth
                // is cancelled and then nulled, so observers stop showing loading.
                if (requestCode == 11111) {
                    getAllObservablesWithOAuth().forEach {
                        it.get()?.cancel()
                        it.set(null)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when forceRefresh is set and the image is visible. In that case it clears
     * both flags, shows the -10010206 message and navigates to 10013 with the current code type;
     * the caller must stop, and the retry comes through onActivityResult.
     */
    private fun requestImageVerifyIfNeeded(): Boolean {
        // 需要刷新且正在显示图片验证码时，跳转到图片验证页面
        if (imageVerifyCodeModel.forceRefresh && imageVerifyCodeModel.imageVisible.get() == true) {
            imageVerifyCodeModel.forceRefresh = false
            imageVerifyCodeModel.imageVisible.set(false)
            messageEvent.show(ErrorMessages.getErrorMessage(-10010206, ""))
            navigationEvent.navigate(10013, imageVerifyCodeModel.getCodeType().code)
            return true
        }
        return false
    }

    /**
     * 提交注册账户
     */
    fun submitSignUp() {
        verifyPurpose = ImageVerifyFor.SIGN_UP
        // Sign-up has no separate confirmation field, so the confirmation mirrors the password
        // before the request is built.
        confirmPassword.set(newPassword.get()) // 注册时确认密码与密码一致
        // 如果需要请求图片验证码，就交给View做
        if (requestImageVerifyIfNeeded()) return
        // Reaches buildAccountRequest through the base class, according to the common request
        // flow.
        requestSendCode()
    }
}
