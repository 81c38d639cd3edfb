/*
 * Builds the social account screen. It fills the shared toolbar with a title and a back action,
 * puts a recycler in the content area, and submits one row for each entry of the view model's
 * accounts. SocialAccountItemBinder draws each row and keeps its status current through observers,
 * so the list is submitted only once.
 */
package belmevo.app.ui.user.page.usersocialaccount.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.resource.keys.UserPSocialBindKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.page.usersocialaccount.view.item.SocialAccountItemBinder
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.widget.recycler.binder

class UserSocialAccountView : ViewModelBinding<UserSocialAccountViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, v: UserSocialAccountViewModel, b: ActivityBaseBinding) {
        // The common outline appbar is inflated into the toolbar slot and cast, so the layout
        // behind IdResources.appbarCommonOutline must produce an AppbarCommonOutlineBinding.
        val toolbarViewModel = BindingUtils.inflate(b.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding
        toolbarViewModel.setTitle(UserPSocialBindKeys.title.text)
        toolbarViewModel.setNavigationClick { v2 ->
            onBackClick(v, v2)
        }

        val context = b.root.context
        val groupBinding = BindingUtils.inflateContent(b.content)
        val itemLists = BinderItemList()
        // The registration here and every BinderItem below share item_user_social_account, which
        // ties each row to SocialAccountItemBinder.
        itemLists.register(UserCenterIds.item_user_social_account, SocialAccountItemBinder())
        groupBinding.recyclerView.binder(itemLists, LinearLayoutManager(context))

        itemLists.submitItems(v.accounts.map {
            BinderItem(UserCenterIds.item_user_social_account, it)
        })
    }

    /**
     * The clicked view is ignored, and back goes through the view model's navigationEvent.
     */
    private fun onBackClick(v: UserSocialAccountViewModel, v2: View?) {
        v.navigationEvent.navigate(1)
    }


}
