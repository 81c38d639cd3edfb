/*
 * Builds each entry of the user centre list as a BinderItem, a layout id plus its data. The shared
 * row layout gets title and click bindings; item types with their own binding classes get the bare
 * click lambda. Rows that navigate take the view model and send a code on its navigationEvent,
 * while the rest take their action from the caller.
 */
package belmevo.app.ui.user.usercenter.binding.items

import android.view.View
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.ui.user.BR
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.binding.list.BinderItem

/**
 * The rows of the user centre.
 */
object UserCenterItems {
    /**
     * Both values are set as data-binding variables by BR id, and the click listener only forwards
     * to onClick.
     */
    private fun row(title: String, onClick: () -> Unit) = BinderItem(UserCenterIds.rowItem, arrayOf(
        DataPair.of(BR.title, title), DataPair.of(BR.onClick, View.OnClickListener { onClick() })))

    /** The account's name, leading to its information; signed out, the way to sign in. */
    fun userInfo(vm: UserCenterViewModel): BinderItem {
        // The account is read once, when the item is built, so the row shows that moment's account
        // until the list is built again.
        val account = vm.account.get()
        return row(account?.nickName ?: AppUserCenterPMainKeys.signIn.text) {
            // The choice uses the account captured above, not the one current when the row is
            // tapped.
            vm.navigationEvent.navigate(if (account == null) 10002 else 20002)
        }
    }

    /**
     * spacer and footer share the section layout and carry no data.
     */
    fun spacer() = BinderItem(UserCenterIds.sectionItem, null)

    fun member(vm: UserCenterViewModel) = row(AppUserCenterPMainKeys.member.text) { vm.navigationEvent.navigate(20003) }

    fun language(onClick: () -> Unit) = row(AppUserCenterPMainKeys.featureLanguage.text, onClick)

    /**
     * Unlike row, this and the feedback and donate items pass the lambda itself as the item's
     * data, which CarrierListItem, FeedbackItem and DonateItem receive as their vm.
     */
    fun carrierList(onClick: () -> Unit) = BinderItem(UserCenterIds.carrierListItem, onClick)

    fun setting(vm: UserCenterViewModel) = row(AppUserCenterPMainKeys.setting.text) { vm.navigationEvent.navigate(20007) }

    fun divider() = BinderItem(UserCenterIds.dividerItem, null)

    fun help(onClick: () -> Unit) = row(AppUserCenterPMainKeys.help.text, onClick)

    fun feedback(onClick: () -> Unit) = BinderItem(UserCenterIds.feedbackItem, onClick)

    fun donate(onClick: () -> Unit) = BinderItem(UserCenterIds.donateItem, onClick)

    fun about(onClick: () -> Unit) = row(AppUserCenterPMainKeys.about.text, onClick)

    fun footer() = BinderItem(UserCenterIds.sectionItem, null)
}
