package belmevo.app.ui.user.page.emailtracking.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.data.api.user.model.EmailItem
import belmevo.app.data.api.user.model.EmailList
import belmevo.app.fundamental.Tools.binding.BindingPair
import belmevo.app.resource.keys.EmailTrackingKeys
import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.user.RequestCodes
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.databinding.UserEmailTrackingContentBinding
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.model.item.DefaultItem
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.recycler.RecyclerBinder
import belmevo.app.uikit.widget.recycler.SpacingDecoration
import belmevo.app.uikit.widget.toolbar.ToolbarExt

class UserEmailTrackingBinding :
    ViewModelBinding<UserEmailTrackingViewModel, ActivityBaseBinding>() {
    /**
     * Code 1 has no branch in EmailTrackingNavigator and falls through to its LoginNavigator base.
     */
    private fun onBackClick(vm: UserEmailTrackingViewModel, view: View) {
        vm.navigationEvent.navigate(1)
    }

    override fun bind(
        binder: Binder,
        vm: UserEmailTrackingViewModel,
        data: ActivityBaseBinding
    ) {
        // region setToolbar
        (BindingUtils.inflate(data.toolbar, UserCenterIds.toolbar) as AppbarCommonOutlineBinding).run {
            setTitle(MasterMessages.emailTrackingTitle.text)
            setNavigationClick(View.OnClickListener { v -> onBackClick(vm, v) })
            ToolbarExt.setMenu(
                toolbar,
                ToolbarExt.createMenuItem("a002", ListState.help.text) {
                    // 20001 opens the help article in EmailTrackingNavigator.
                    vm.navigationEvent.navigate(20001)
                }
            )
        }
        // endregion
        // region setContent
        (BindingUtils.inflate(data.content, UserCenterIds.content) as UserEmailTrackingContentBinding)
            .run {
                setHeaderText(EmailTrackingKeys.header.text)
                // Runs again on every change of vm.emailList, redrawing the count, list and setup
                // form.
                binder.observe(vm.emailList) { emailList ->
                    updateContent(this, vm, emailList)
                }
            }
        // endregion
    }

    private fun updateContent(
        b: UserEmailTrackingContentBinding,
        vm: UserEmailTrackingViewModel,
        emailList: EmailList?
    ): Array<Binder> {
        // A null list leaves every view as it was and binds no setup form.
        emailList ?: return emptyArray()
        val totalCount = emailList.totalCount
        val items = emailList.items ?: emptyList()
        b.setHasItems(items.isNotEmpty())
        // For example, 20 items with totalCount 35 gives true, and 35 of 35 gives false.
        b.setHasMore(items.size < totalCount)
        // The format's {0} becomes totalCount, e.g. 35; if the text is null, null is passed on.
        b.setCountText(
            if (b.isTracking) {
                EmailTrackingKeys.trackingCountFormat
            } else {
                EmailTrackingKeys.countFormat
            }.text?.replace("{0}", totalCount.toString())
        )
        b.setTitle(
            MasterMessages.emailListTitle.text
        )
        bindEmailList(
            items,
            vm,
            b.recyclerView
        )
        // Visibility and the setup form binding both follow isTracking, so a hidden form is never
        // bound.
        b.emailSetupBinding.root.visibility = if (b.isTracking) View.VISIBLE else View.GONE
        var block = arrayOf<Binder>()
        // the setup form is only shown while tracking is active
        if (b.isTracking) {
            block += UserCommonSetupEmailBinding(
                MasterMessages.emailSetupLabel.text, false
            ).bind(vm, b.emailSetupBinding)
        }
        return block
    }

    private fun bindEmailList(
        list: List<EmailItem>,
        vm: UserEmailTrackingViewModel,
        recyclerView: RecyclerView
    ) {
        // The adapter and decoration are created only on the first call; later calls reuse them
        // and just replace the items.
        var binderItemList = recyclerView.adapter as? BinderItemList
        if (binderItemList == null) {
            binderItemList = BinderItemList().also {
                it.register(UserCenterIds.emailItemLayout, DefaultItem())
            }
            RecyclerBinder.bind(
                recyclerView,
                binderItemList,
                SpacingDecoration(1, DisplayUtils.getDimens(UserDimens.listSpacing))
            )
        }
        val itemList = mutableListOf<BinderItem>()
        for (item in list) {
            itemList.add(
                BinderItem(
                    UserCenterIds.emailItemLayout,
                    BindingPair.of(RequestCodes.emailAddress, item.address),
                    BindingPair.of(RequestCodes.onClick, View.OnClickListener {
                        // Each row captures its own item, so the click sends that row's id with
                        // 20002.
                        onEmailClick(vm, item, it)
                    })
                )
            )
        }
        binderItemList.submitItems(itemList)
    }

    private fun onEmailClick(vm: UserEmailTrackingViewModel, item: EmailItem, view: View) {
        vm.navigationEvent.navigate(20002, item.id)
    }

}
