/*
 * Wires the user center page to its view model: it styles the header, keeps the toolbar's message
 * action in step with the unread count, and fills a recycler list with fixed rows. Row types are
 * registered by id on one BinderItemList before it is attached to the RecyclerView. Each account
 * emission then resubmits every row. Row taps and the toolbar action only push numeric codes into
 * viewModel.navigationEvent.
 */
package belmevo.app.ui.user.usercenter.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.resource.keys.ResourceText
import belmevo.app.resource.keys.ThemeStyles
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.PageUserCenterBinding
import belmevo.app.ui.user.databinding.ToolbarUserCenterBinding
import belmevo.app.ui.user.usercenter.binding.items.CarrierListItem
import belmevo.app.ui.user.usercenter.binding.items.DonateItem
import belmevo.app.ui.user.usercenter.binding.items.FeedbackItem
import belmevo.app.ui.user.usercenter.binding.items.UserCenterItems
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.model.item.DefaultItem
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.widget.recycler.binder
import belmevo.app.uikit.widget.toolbar.ToolbarExt

class UserCenterBinding : ViewModelBinding<UserCenterViewModel, PageUserCenterBinding>() {
    override fun bind(binder: Binder, viewModel: UserCenterViewModel, vb: PageUserCenterBinding) {

        val headerBinding = vb.header
        headerBinding.setStyle(ThemeStyles.userCenter.text)

        // Runs on every emission of the unread count, so the toolbar action is rebuilt each time
        // to refresh its badge.
        binder.observe(
            viewModel.unreadMessageCount()
        ) {
            buildToolbarActions(headerBinding, viewModel, it)
        }

        // Each id maps to the item that renders rows tagged with it: section, row and divider
        // share plain DefaultItem instances, while carrier list, feedback and donate get their own
        // items.
        val rows = BinderItemList().also { itemList ->
            itemList.register(UserCenterIds.carrierListItem, CarrierListItem())
            itemList.register(UserCenterIds.sectionItem, DefaultItem())
            itemList.register(UserCenterIds.rowItem, DefaultItem())
            itemList.register(UserCenterIds.feedbackItem, FeedbackItem())
            itemList.register(UserCenterIds.dividerItem, DefaultItem())
            itemList.register(UserCenterIds.donateItem, DonateItem())
        }
        val recyclerView: RecyclerView = vb.recyclerView
        // Uses a vertical LinearLayoutManager built from the root view's context, and rows arrive
        // later through submitItems.
        recyclerView.binder(rows, layoutManager = LinearLayoutManager(vb.root.context))

        // navigation ids are handled by UserCenterNavigator; the rows follow the account
        binder.observe(viewModel.account) {
            // Submits all twelve rows in display order, from user info down to the footer. The
            // language, carrier list, help, feedback, donate and about rows each carry a tap
            // callback with the code for that screen; for example, 20010 makes the navigator open
            // UserLanguageActivity.
            rows.submitItems(
                listOf<BinderItem>(
                    UserCenterItems.userInfo(viewModel),
                    UserCenterItems.spacer(),
                    UserCenterItems.member(viewModel),
                    UserCenterItems.language { viewModel.navigationEvent.navigate(20010) },
                    UserCenterItems.carrierList { viewModel.navigationEvent.navigate(20004) },
                    UserCenterItems.setting(viewModel),
                    UserCenterItems.divider(),
                    UserCenterItems.help { viewModel.navigationEvent.navigate(20005) },
                    UserCenterItems.feedback { viewModel.navigationEvent.navigate(20009) },
                    UserCenterItems.donate { viewModel.navigationEvent.navigate(20008) },
                    UserCenterItems.about { viewModel.navigationEvent.navigate(20006) },
                    UserCenterItems.footer(),
                )
            )
            // Returns no child binders.
            arrayOf()
        }

    }

    // message center action, badged when there are unread messages
    private fun buildToolbarActions(
        headerBinding: ToolbarUserCenterBinding,
        viewModel: UserCenterViewModel,
        it: Int?
    ): Array<Binder> {
        // The badge flag is true only for a positive count, so null or 0 leaves the icon plain and
        // 3 shows the badge. A tap sends code 20001, which opens the message center.
        ToolbarExt.setActions(
            headerBinding.toolbar,
            ToolbarExt.createAction(
                "f023",
                ResourceText.messageCenter.getTextForKey("16"),
                it != null && it > 0
            ) {
                viewModel.navigationEvent.navigate(20001)
            }
        )
        return arrayOf()
    }
}
