/*
 * Binds the email tracking page to UserEmailTrackingViewModel. bind sets up the toolbar with a
 * back button and a help action, then fills the content page and re-renders it each time the view
 * model's emailList changes. updateContent derives tracking state, counts, paging flag and the
 * optional setup form from the EmailList. bindEmailList turns each EmailItem into a clickable row.
 * User actions go out only as navigationEvent codes: 1 for back, 20001 for help and 20002 with an
 * email id for a row click.
 */
package belmevo.app.ui.user.page.emailtracking.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.data.api.user.model.EmailItem
import belmevo.app.data.api.user.model.EmailList
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.resource.keys.EmailTrackingKeys
import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.user.BR
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.PageUserEmailTrackingBinding
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.model.item.DefaultItem
import belmevo.app.uikit.widget.recycler.binder
import belmevo.app.uikit.widget.toolbar.ToolbarExt

class UserEmailTrackingBinding :
    ViewModelBinding<UserEmailTrackingViewModel, ActivityBaseBinding>() {
    private fun onBackClick(vm: UserEmailTrackingViewModel, view: View) {
        // Code 1 matches none of EmailTrackingNavigator's own cases, so the base navigator handles
        // it.
        vm.navigationEvent.navigate(1)
    }

    override fun bind(
        binder: Binder,
        vm: UserEmailTrackingViewModel,
        data: ActivityBaseBinding
    ) {
        // region setToolbar
        (BindingUtils.inflate(data.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).run {
            setTitle(MasterMessages.emailTrackingTitle.text)
            setNavigationClick(View.OnClickListener { v -> onBackClick(vm, v) })
            ToolbarExt.setActions(
                toolbar,
                ToolbarExt.createAction("a002", ListState.help.text, false) {
                    // EmailTrackingNavigator answers 20001 by opening the help article page.
                    vm.navigationEvent.navigate(20001)
                }
            )
        }
        // endregion
        // region setContent
        (BindingUtils.inflate(data.content, UserCenterIds.page_user_email_tracking) as PageUserEmailTrackingBinding)
            .run {
                setHeaderText(EmailTrackingKeys.header.text)
                // Runs again on every new EmailList the view model sets, for example after a
                // reload that follows binding or verification.
                binder.observe(vm.emailList) { emailList ->
                    updateContent(this, vm, emailList)
                }
            }
        // endregion
    }

    private fun updateContent(
        b: PageUserEmailTrackingBinding,
        vm: UserEmailTrackingViewModel,
        emailList: EmailList?
    ): Array<Binder> {
        // Stays null until the first fetch succeeds; the page is left unchanged and no binders are
        // returned.
        emailList ?: return emptyArray()
        b.setIsTracking(emailList.isTracking)
        val totalCount = emailList.totalCount
        // A null item list is treated as empty, so hasItems becomes false.
        val items = emailList.items ?: emptyList()
        b.setHasItems(items.isNotEmpty())
        // Worked case: 3 items with totalCount 10 gives true; 10 items with totalCount 10 gives
        // false.
        b.setHasMore(items.size < totalCount)
        // Reads isTracking back from the binding after setting it; the {0} placeholder takes the
        // total, so a totalCount of 10 puts "10" there, and a null format text yields null.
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
        b.emailSetupBinding.root.visibility = if (b.isTracking) View.VISIBLE else View.GONE
        var block = arrayOf<Binder>()
        // the setup form is only shown while tracking is active
        if (b.isTracking) {
            // Binds the setup form only in the tracking case and collects its binder in the
            // returned array.
            block += UserCommonSetupEmailBinding(
                MasterMessages.emailSetupLabel.text
            ).bind(vm, b.emailSetupBinding)
        }
        return block
    }

    private fun bindEmailList(
        list: List<EmailItem>,
        vm: UserEmailTrackingViewModel,
        recyclerView: RecyclerView
    ) {
        // The adapter is created only on the first call; later calls reuse it and just replace
        // the items.
        var binderItemList = recyclerView.adapter as? BinderItemList
        if (binderItemList == null) {
            binderItemList = BinderItemList().also {
                it.register(UserCenterIds.item_user_email_tracking, DefaultItem())
            }
            recyclerView.binder(binderItemList, LinearLayoutManager(recyclerView.context))
        }
        // Each email becomes one row of the registered item layout, carrying its address and a
        // click listener keyed by BR ids.
        val itemList = mutableListOf<BinderItem>()
        for (item in list) {
            itemList.add(
                BinderItem(
                    UserCenterIds.item_user_email_tracking, arrayOf(
                    DataPair.of(BR.emailAddress, item.address),
                    DataPair.of(BR.onClick, View.OnClickListener {
                        // The listener captures this row's item, so a click reports that email's
                        // id.
                        onEmailClick(vm, item, it)
                    }))
                )
            )
        }
        // The submitted list replaces the rows from the previous EmailList.
        binderItemList.submitItems(itemList)
    }

    private fun onEmailClick(vm: UserEmailTrackingViewModel, item: EmailItem, view: View) {
        // EmailTrackingNavigator turns this into the delete confirmation dialog with the id in its
        // context.
        vm.navigationEvent.navigate(20002, item.id)
    }

}
