/*
 * Fills the plans page from the view model's plans: one row per BuyerSku with its name and price,
 * and a click that calls buy with that sku. The toolbar's back button sends navigation 1, and one
 * observer resubmits the whole list whenever plans changes.
 */
package belmevo.app.ui.user.page.userplan.view

import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.backendpay.model.BuyerSku
import belmevo.app.resource.keys.AppUserCenterPMemberKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.ItemUserPlanDetailBinding
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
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
 * The plans page: a toolbar over the list of plans with their prices; a tap on a plan buys it.
 */
class UserPlanBinder : ViewModelBinding<UserPlanViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: UserPlanViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(AppUserCenterPMemberKeys.title.text)
            setNavigationClick { vm.navigationEvent.navigate(1) }
        }
        val itemList = BinderItemList()
        itemList.register(UserCenterIds.item_user_plan_detail, object : ViewModelBinding<BuyerSku, ItemUserPlanDetailBinding>() {
            override fun bind(binder: Binder, sku: BuyerSku, row: ItemUserPlanDetailBinding) {
                row.name.text = sku.name
                row.price.text = sku.price
                // Each row captures its own sku at bind time, so a tap buys the plan shown in that
                // row.
                row.root.setOnClickListener { vm.buy(sku) }
            }
        })
        // Only the content's recycler view is used here, unlike the membership page, which also
        // drives the content's loading and empty state.
        BindingUtils.inflateContent(vb.content).recyclerView.binder(itemList, LinearLayoutManager(vb.root.context))
        binder.observe(vm.plans) { plans ->
            itemList.submitItems(plans.orEmpty().map { BinderItem(UserCenterIds.item_user_plan_detail, it) })
            arrayOf()
        }
    }
}
