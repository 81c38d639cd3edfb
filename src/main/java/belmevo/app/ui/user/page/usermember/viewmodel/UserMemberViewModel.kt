/*
 * Backs the membership page. On creation it sends users who are not logged in, or whose member
 * level is 0, away with two navigation events. Otherwise it requests the subscription plans and
 * keeps the member info field in step with user model updates. The plan list and the pending
 * request are observable fields for binding, and the request field is cleared in both the success
 * and error callbacks.
 */
package belmevo.app.ui.user.page.usermember.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.Response
import belmevo.app.backendpay.model.PaymentPlan
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.user.UserInfo
import belmevo.app.core.user.UserLoginManager
import belmevo.app.common.user.UserModelManager
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserMemberViewModel : MVVMViewModel() {

    private var memberModel = ObservableField<UserInfo.AppVersionInfo>()
    private var planList = ObservableField<List<PaymentPlan>>()
    /**
     * Non-null only between loadPlans queueing a request and that request's success or error
     * callback.
     */
    private var paymentRequest = ObservableField<ApiRequest<*>>()

    private var userLoginManager : UserLoginManager = UserComponent.getInstance().userLoginManager
    private var userModelManager : UserModelManager = UserComponent.getInstance().userModelManager
    private val subscriptions: MutableSet<LifecycleObservable.Subscription> = mutableSetOf()

    fun getMemberModel(): ObservableField<UserInfo.AppVersionInfo> {
        return memberModel
    }

    fun getPaymentRequest(): ObservableField<ApiRequest<*>> {
        return paymentRequest
    }

    fun getPlanList(): ObservableField<List<PaymentPlan>> {
        return planList
    }

    fun loadPlans() {
        val orderStore = UserComponent.getInstance().requestFactory
        val request = orderStore.buildUserSubscriptionRequest(
            ApiRequest.Listener {
                paymentRequest.set(null)
                if (it.code == 0) {
                    // Code 0 with null data gives an empty list, while a nonzero code or a network
                    // error gives null, so "no plans" and "failed" stay distinguishable.
                    planList.set(it.data ?: listOf())
                } else {
                    planList.set(null)
                }
            },
            Response.ErrorListener {
                paymentRequest.set(null)
                planList.set(null)
            })
        // The request is stored first, and the queue is then given the same object read back from
        // the field.
        paymentRequest.set(request)
        UserComponent.getInstance().requestQueue.add(paymentRequest.get())
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Not logged in
        if (!userLoginManager.isLoggedIn()) {
            navigationEvent.navigate(10002)
            navigationEvent.navigate(1)
            // Returning here skips both loadPlans and the update subscription, so neither runs for
            // these users.
            return
        }
        // Not a member
        if (userLoginManager.userModel.buyerMemberInfo.memberLevel == 0) {
            navigationEvent.navigate(10003)
            navigationEvent.navigate(1)
            return
        }
        loadPlans()
        // memberModel is only filled when an update event arrives, not at creation. The
        // subscription is kept in the subscriptions set.
        subscriptions.add(userModelManager.getUserModelUpdateObservable().register(
            this.lifecycleOwner,
            LifecycleObservable.Observer {
                memberModel.set(userLoginManager.userModel?.buyerMemberInfo)
            }
        ))
    }
}
