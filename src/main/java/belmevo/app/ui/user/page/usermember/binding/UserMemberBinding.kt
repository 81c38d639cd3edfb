/*
 * Fills the membership page from two view-model values: the plan list and the payment request in
 * flight. Rows show each plan's name. One observer over both values sets the loading state, the
 * state text, the empty view and the rows together.
 */
package belmevo.app.ui.user.page.usermember.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.backendpay.model.PaymentPlan
import belmevo.app.resource.keys.AppUserCenterPMemberKeys
import belmevo.app.resource.keys.CommonStrings
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.ItemUserPlansMemberBinding
import belmevo.app.ui.user.page.usermember.viewmodel.UserMemberViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.widget.recycler.binder

/**
 * The membership page: a toolbar over the member's subscriptions, loading while they are asked
 * for; a failed load, or no subscription, shows its text instead.
 */
class UserMemberBinding : ViewModelBinding<UserMemberViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: UserMemberViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(AppUserCenterPMemberKeys.title.text)
            setNavigationClick { vm.navigationEvent.navigate(1) }
        }
        val itemList = BinderItemList()
        itemList.register(UserCenterIds.item_user_plans_member, object : ViewModelBinding<PaymentPlan, ItemUserPlansMemberBinding>() {
            override fun bind(binder: Binder, plan: PaymentPlan, row: ItemUserPlansMemberBinding) {
                row.name.text = plan.name
            }
        })
        val content = BindingUtils.inflateContent(vb.content)
        content.recyclerView.binder(itemList, LinearLayoutManager(vb.root.context))
        binder.observe(vm.getPlanList(), vm.getPaymentRequest()) { plans, request ->
            content.setLoading(request != null)
            // A null list picks the failure text; any list, even an empty one, picks the
            // no-subscription tip.
            content.setState(if (plans == null) CommonStrings.requestFailed.text else AppUserCenterPMemberKeys.notSupportSubscriptionTips.text)
            // The empty view shows only when nothing is loading and the list is null or empty; for
            // example, a null request with empty plans shows it, and a set request hides it.
            content.empty.visibility = if (request == null && plans.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A null list submits no rows, clearing any rows shown before.
            itemList.submitItems(plans.orEmpty().map { BinderItem(UserCenterIds.item_user_plans_member, it) })
            arrayOf()
        }
    }
}
