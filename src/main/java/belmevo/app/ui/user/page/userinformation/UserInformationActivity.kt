/*
 * Shows the signed-in account as a list of rows, each opening the page that edits its value. The
 * whole list is rebuilt whenever the view model's user event fires, which happens on each resume,
 * so a value changed on another page appears on return. Each row is a title, an optional value and
 * a click action, packed into data-binding pairs for one shared row layout.
 */
package belmevo.app.ui.user.page.userinformation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.resource.keys.TextKeys
import belmevo.app.resource.keys.UserPSocialBindKeys
import belmevo.app.ui.user.BR
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.page.emailtracking.UserEmailTrackingActivity
import belmevo.app.ui.user.page.userchangeemail.UserChangeEmailActivity
import belmevo.app.ui.user.page.userchangepassword.UserChangePasswordActivity
import belmevo.app.ui.user.page.usercountry.UserCountryActivity
import belmevo.app.ui.user.page.usernickname.UserNickNameDialog
import belmevo.app.ui.user.page.usersocialaccount.UserSocialAccountActivity
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.ViewCommonRecyclerviewBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.model.item.DefaultItem
import belmevo.app.uikit.utils.navigation.NavigationWrapper
import belmevo.app.uikit.widget.recycler.binder

/**
 * The account's information (the user centre's 20002): a row for each of its own pages, with the
 * nickname, email and country it has.
 */
class UserInformationActivity : MVVMActivity<UserInformationViewModel>() {
    override fun createViewModel() = UserInformationViewModel()

    override fun createContentView(viewModel: UserInformationViewModel): View {
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(TextKeys.title.text)
            // Back finishes the activity directly instead of going through the view model.
            setNavigationClick { finish() }
        }
        val rows = BinderItemList()
        rows.register(UserCenterIds.item_user_information, DefaultItem())
        (BindingUtils.inflate(vb.content, IdResources.viewCommonRecyclerview) as ViewCommonRecyclerviewBinding)
            .recyclerView.binder(rows, LinearLayoutManager(this))
        // A null user leaves every value null, but the rows and their clicks stay.
        Binder().observe(viewModel.user) { user ->
            rows.submitItems(listOf(
                row(TextKeys.nickName.text, user?.nickName) {
                    // The nickname opens as a dialog over this page, with empty arguments, instead
                    // of as a new activity.
                    NavigationWrapper(this, null).showDialog(UserNickNameDialog::class.java, Bundle())
                },
                row(TextKeys.changeEmailTitle.text, user?.email) { open(UserChangeEmailActivity::class.java) },
                row(TextKeys.changePasswordTitle.text, null) { open(UserChangePasswordActivity::class.java) },
                row(TextKeys.country.text, user?.let { UserCountryActivity.countryNames[it.country()] }) {
                    open(UserCountryActivity::class.java)
                },
                row(MasterMessages.emailTrackingTitle.text, null) { open(UserEmailTrackingActivity::class.java) },
                row(UserPSocialBindKeys.title.text, null) { open(UserSocialAccountActivity::class.java) }))
            emptyArray()
        }
        return vb.root
    }

    /**
     * Starts page with an explicit intent and no extras.
     */
    private fun open(page: Class<*>) = startActivity(Intent(this, page))

    /**
     * Packs one row as BR-keyed pairs for title, value and onClick, for the row layout that
     * DefaultItem is registered to bind; title and value may be null.
     */
    private fun row(title: String?, value: String?, onClick: () -> Unit) = BinderItem(UserCenterIds.item_user_information,
        arrayOf(DataPair.of(BR.title, title), DataPair.of(BR.value, value),
            DataPair.of(BR.onClick, View.OnClickListener { onClick() })))
}
