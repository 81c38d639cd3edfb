/*
 * Switches the app's interface language. A key is resolved through LanguageCodes, and an analytics
 * event records the old and new language as "old->new". A logged-out user gets the language saved
 * at once. For a logged-in user, accountApi sends the change to the server on the request queue.
 * Only response code 0 saves it; other codes show a resolved error message, and a network failure
 * shows a network error. Saving writes to the language repository and then fires navigation event
 * 1.
 */
package belmevo.app.ui.user.page.userapplanguage.viewmodel

import androidx.databinding.ObservableField
import com.android.volley.VolleyError
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.resource.keys.LanguageCodes
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * 用户应用切换语言的ViewModel
 */
class UserAppLanguageViewModel : MVVMViewModel() {
    private val userComponent = UserComponent.getInstance()
    private val languageRepository = userComponent.languageRepository

    /**
     * 切换语言中
     */
    val request = ObservableField<ApiRequest<*>?>()


    fun switchLanguage(langKey: String) {
        // An unresolved key returns before any analytics, request or save.
        val lang = LanguageCodes.resolve(langKey) ?: return

        Analytics.sendEvent("设置-界面语言", null, userComponent.appSettings.getLanguage() + "->" + lang)
        // 若不要服务端同步，则立即生效
        if (!userComponent.userLoginManager.isLoggedIn()) {
            saveLanguage(lang)
            return
        }
        // 服务器同步
        val switchRequest = userComponent.accountApi
                .changeLanguage(lang, { response ->
                    onSwitchResult(lang, response)
                }, { error ->
                    onSwitchError(error)
                })
        // The request is sent on the request queue and exposed through request while it runs. Both
        // callbacks set request back to null.
        userComponent.requestQueue.add(switchRequest)
        this.request.set(switchRequest)
    }

    /**
     * 保存语言
     */
    private fun saveLanguage(langKey: String) {
        this.languageRepository.setLanguage(langKey)
        navigationEvent.navigate(1)
    }


    /**
     * The language is saved only on code 0, so a rejected change leaves the stored language as it
     * was.
     */
    private fun onSwitchResult(langKey: String, response: ApiResponse<*>) {
        request.set(null)
        when (response.code) {
            0 -> saveLanguage(langKey)
            else -> messageEvent.show(ErrorMessages.resolveErrorMessage(response))
        }
    }

    private fun onSwitchError(error: VolleyError) {
        request.set(null)

        messageEvent.showNetworkError()
    }
}
