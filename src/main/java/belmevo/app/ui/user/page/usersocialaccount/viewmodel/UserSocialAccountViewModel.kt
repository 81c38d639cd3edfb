/*
 * Drives the social account page. onCreate attaches OAuth and loads bindings, and OAuth results
 * from the event bus start a bind. An unbind starts only from onActivityResult, after the
 * confirmation opened by the item binder. Every request uses loadingTask as a guard: each start
 * returns while it is set, and each callback clears it before updating the items' bound fields and
 * messageEvent.
 */
package belmevo.app.ui.user.page.usersocialaccount.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.network.account.BoundAccount
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.oauth.AccountInfo
import belmevo.app.oauth.OAuthData
import belmevo.app.oauth.OAuthEvent
import belmevo.app.resource.keys.ErrorCodes
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.item.SocialAccountItemViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * Lists each AccountInfo from oAuthPlatforms.shellList, loads which of them are bound, and runs bind
 * and unbind requests. loadingTask holds the single request in flight.
 */
class UserSocialAccountViewModel : MVVMViewModel() {
    private val accountApi = UserComponent.getInstance().accountApi
    private val oAuthPlatforms = UserComponent.getInstance().oAuthPlatforms
    private val requestQueue = UserComponent.getInstance().requestQueue
    private val eventBus = UserComponent.getInstance().eventBus

    val accounts: List<SocialAccountItemViewModel>

    val loadingTask = ObservableField<ApiRequest<*>>()

    init {
        // Built once, in shellList order. Entries that are not AccountInfo are dropped, and each
        // item gets this view model as its parent.
        accounts = oAuthPlatforms.shellList.filterIsInstance<AccountInfo>().map {
            SocialAccountItemViewModel(this, it.platformId, it::class.java)
        }.toList()
    }

    /**
     * Returns the first match, so the earlier item wins when there are duplicates, and returns
     * null when none matches; callers then skip their work through ?.
     */
    fun findAccount(platformType: Int): SocialAccountItemViewModel? {
        return accounts.firstOrNull {
            it.platformType == platformType
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The owner must be an AppCompatActivity, or this cast throws.
        oAuthPlatforms.attach(owner as AppCompatActivity)
        loadAccounts()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // onResume runs on every return to the page, so this check stops a second registration;
        // onDestroy removes it.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventBus.unregister(this)
    }

    /**
     * Type 0 starts a bind with the event's data, and every other type shows the same error and
     * clears loadingTask.
     */
    fun onEventMainThread(event: OAuthEvent?) {
        if (event == null) return
        if (!event.isSuccess) return
        when (event.type) {
            0 -> {
                startBind(event.data.platformType, event.data)
            }
            1 -> {
                messageEvent.show(ErrorCodes.ERROR_MESSAGES.getTextForKey("-10010502"))
                loadingTask.set(null)
            }
            else -> {
                messageEvent.show(ErrorCodes.ERROR_MESSAGES.getTextForKey("-10010502"))
                loadingTask.set(null)
            }
        }
    }

    private fun startBind(pType: Int, auth: OAuthData?) {
        // While any request is in flight this bind is dropped, not queued.
        if (loadingTask.get() != null) return
        auth ?: return
        val task = accountApi.bind(
            auth.platformType,
            auth.userId,
            auth.accessToken,
            auth.extraData,
            {
                onBindSuccess(pType, it)
            },
            {
                onBindError(pType, it)
            }
        )
        loadingTask.set(task)
        requestQueue.add(task)
    }

    private fun onBindSuccess(pType: Int, it: ApiResponse<*>) {
        loadingTask.set(null)
        // Only code 0 marks the item bound. Analytics gets 1 on success and 0 otherwise.
        if (it.code == 0) {
            Analytics.sendEvent("其它-我的账号", null, "绑定" + findAccount(pType)?.name, 1)
            findAccount(pType)?.bound?.set(true)
            messageEvent.showSuccess()
        } else {
            Analytics.sendEvent("其它-我的账号", null, "绑定" + findAccount(pType)?.name, 0)
            messageEvent.show(ErrorMessages.resolveErrorMessage(it))
        }
        // This fires after every bind response, successful or not, and each row binder reacts by
        // calling oAuthPlatforms.clear.
        uiEvent.set(Any())
    }

    private fun onBindError(pType: Int, it: VolleyError) {
        Analytics.sendEvent("其它-我的账号", null, "绑定" + findAccount(pType)?.name, 0)
        loadingTask.set(null)
        messageEvent.showNetworkError()
    }

    private fun loadAccounts() {
        if (loadingTask.get() != null) return
        val task = accountApi.loadBindings(
            {
                onLoadAccountsSuccess(it)
            },
            {
                onLoadAccountsError(it)
            }
        )
        loadingTask.set(task)
        requestQueue.add(task)
    }

    private fun onLoadAccountsSuccess(it: ApiResponse<*>) {
        loadingTask.set(null)
        // An item becomes bound only when some returned BoundAccount shares its platformType. For
        // example, data with types 3 and 5 marks those two items true and all the others false.
        // The unchecked cast fails if data has another shape.
        if (it.code == 0) {
            accounts.forEach { account ->
                @Suppress("UNCHECKED_CAST")
                account.bound.set((it.data as Iterable<BoundAccount>).any { bound ->
                    bound.platformType == account.platformType
                })
            }
        } else {
            // A non-zero code on load is handled like a network failure and navigates with the
            // same code as the back button.
            messageEvent.showNetworkError()
            navigationEvent.navigate(1)
        }
    }

    private fun onLoadAccountsError(it: VolleyError) {
        loadingTask.set(null)
        messageEvent.showNetworkError()
        navigationEvent.navigate(1)
    }

    private fun startUnbind(pType: Int) {
        if (loadingTask.get() != null) return
        val task = accountApi.unbind(
            pType,
            {
                onUnbindSuccess(pType, it)
            },
            {
                onUnbindError(pType, it)
            }
        )
        loadingTask.set(task)
        requestQueue.add(task)
    }

    private fun onUnbindSuccess(pType: Int, it: ApiResponse<*>) {
        Analytics.sendEvent("其它-我的账号", null, "解绑" + findAccount(pType)?.name, 1)
        loadingTask.set(null)
        // Code 0 marks the account unbound. Any other code shows the resolved server message and
        // leaves bound unchanged.
        if (it.code == 0) {
            findAccount(pType)?.bound?.set(false)
            messageEvent.showSuccess()
        } else {
            messageEvent.show(ErrorMessages.resolveErrorMessage(it))
        }
    }

    private fun onUnbindError(pType: Int, it: VolleyError) {
        Analytics.sendEvent("其它-我的账号", null, "解绑" + findAccount(pType)?.name, 0)
        loadingTask.set(null)
        messageEvent.showNetworkError()
    }

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // The page refuses to open while userLoginManager.userModel is null.
        if (UserComponent.getInstance().userLoginManager.userModel == null) {
            return false
        }
        return super.handleArguments(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20001: result of the unbind confirmation
        if (resultCode == Activity.RESULT_OK && requestCode == 20001) {
            // PLATFORM_TYPE is the key the item binder put in its request bundle. A missing extra
            // yields null and a missing key yields -1, and either one stops here.
            val context = data?.getBundleExtra("CONTEXT")
            val pType = context?.getInt("PLATFORM_TYPE", -1)
            if (pType == -1 || pType == null) {
                return
            }
            // Only ACTION_TYPE 1 unbinds, and any other value leaves the account as it is.
            if (data?.getIntExtra("ACTION_TYPE", -1) == 1) {
                startUnbind(pType)
            }
        }
    }

    /**
     * Observers use only the firing of this event and never its value.
     */
    val uiEvent = SingleUIEvent<Any>()
}
