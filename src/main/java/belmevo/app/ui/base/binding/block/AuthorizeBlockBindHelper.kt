/*
 * Builds the third-party sign-in list inside the block's root. Every change of canSubmit clears
 * the list, then inflates one item per platform from UserComponent's oAuthPlatforms. Each item is
 * bound through OAuthBinder with the current consent.
 */
package belmevo.app.ui.base.binding.block

import android.view.LayoutInflater
import android.view.ViewGroup
import belmevo.app.fundamental.Tools.holder.ItemHolder
import belmevo.app.login.ui.OAuthBinder
import belmevo.app.oauth.AccountInfo
import belmevo.app.ui.base.viewmodel.UserCommonOAuthViewModel
import belmevo.app.ui.user.databinding.ItemUserEntranceOauthBinding
import belmevo.app.ui.user.databinding.ViewThirdAuthorizeListBinding
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The third-party sign-in block: a button per platform, rebound when the privacy consent changes.
 */
object AuthorizeBlockBindHelper {
    fun bind(binder: Binder, vb: ViewThirdAuthorizeListBinding, viewModel: UserCommonOAuthViewModel) {
        val list = vb.root as ViewGroup
        binder.observe(viewModel.canSubmit) { consent ->
            list.removeAllViews()
            UserComponent.getInstance().oAuthPlatforms.shellList.map { accountInfo ->
                val item = ItemUserEntranceOauthBinding.inflate(LayoutInflater.from(list.context), list, true)
                // A null consent counts as not given.
                OAuthBinder().bind(ItemHolder<MVVMViewModel, AccountInfo, Boolean>(viewModel, accountInfo, consent == true), item)
            }.toTypedArray()
        }
    }
}
