/*
 * Binds a list row that offers one OAuth sign-in platform, and supplies the diffing rules for
 * those rows. Each item carries a view model, the AccountInfo and a consent flag. bind fills in
 * the name and icon from the platform id and installs a click handler. A click sends navigation
 * code 10009 when consent is false, starts OAuth when the platform class is supported, and
 * otherwise sends 10010 with a message naming the platform.
 */
package belmevo.app.login.ui

import android.app.Activity
import android.view.View
import belmevo.app.oauth.AccountInfo
import belmevo.app.fundamental.Tools.holder.ItemHolder
import belmevo.app.ui.user.DrawableRes
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemUserEntranceOauthBinding
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

class OAuthBinder : ViewModelBinding<ItemHolder<MVVMViewModel, AccountInfo, Boolean>, ItemUserEntranceOauthBinding>(),
        DiffCallback<ItemHolder<MVVMViewModel, AccountInfo, Boolean>> {

    override fun bind(
        binder: Binder,
        vm: ItemHolder<MVVMViewModel, AccountInfo, Boolean>,
        vb: ItemUserEntranceOauthBinding
    ) {
        val model = vm.first
        val accountInfo = vm.second
        val consent = vm.third
        // Name and icon are filled on every bind, so a row rebound to another platform shows it.
        vb.apply(
                        fun ItemUserEntranceOauthBinding.() {
                            val iconRes: Int
                            val accountName: String
                            // Ids 0, 2, 14, 7, 8 and 9 each map to a name and an icon. Any other
                            // id returns from the anonymous function before setName and
                            // setIconRes, so the row keeps what it showed before, but the click
                            // handler below is still set.
                            when (accountInfo.platformId) {
                                0 -> {
                                    accountName = "Facebook"
                                    iconRes = DrawableRes.facebookIcon
                                }
                                2 -> {
                                    accountName = "Google"
                                    iconRes = DrawableRes.googleIcon
                                }
                                14 -> {
                                    accountName = "Alipay"
                                    iconRes = DrawableRes.alipayIcon
                                }
                                7 -> {
                                    accountName = "QQ"
                                    iconRes = DrawableRes.qqIcon
                                }
                                8 -> {
                                    accountName = "WeChat"
                                    iconRes = DrawableRes.wechatIcon
                                }
                                9 -> {
                                    accountName = "VK"
                                    iconRes = DrawableRes.vkIcon
                                }
                                else -> return
                            }
                            setName(accountName)
                            setIconRes(iconRes)
                        }

                )
        // The handler captures this bind's consent and accountInfo, so a rebind must replace
        // it.
        vb.setOnClick {
            onOAuthClick(consent, model, accountInfo, vb, it)
        }
    }

    private fun onOAuthClick(
            consent: Boolean,
            model: MVVMViewModel,
            accountInfo: AccountInfo,
            item: ItemUserEntranceOauthBinding,
            view: View
    ): Unit {
        if (!consent) {
            // privacy policy not accepted yet
            model.navigationEvent.navigate(10009)
            return
        }
        val component = UserComponent.getInstance()
        val oAuthPlatforms = component.oAuthPlatforms
        // The fallback message puts the row's bound name in place of {0}, using an empty string
        // when the binding has no name.
        when {
            // Support is looked up by the AccountInfo's runtime class, not by platformId.
            oAuthPlatforms.isSupported(accountInfo.javaClass) -> {
                // The row's view context is cast to Activity, so the list must be shown in an
                // Activity context or this throws.
                val ctx = (item.root.context) as Activity
                oAuthPlatforms.startOAuth(ctx, accountInfo.javaClass)
            }
            else -> {
                // 进不去该页面
                model.navigationEvent.navigate(
                        10010,
                        "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap.".replace("{0}", item.name ?: "")
                )
            }
        }
    }

    override fun areItemsTheSame(oldItem: ItemHolder<MVVMViewModel, AccountInfo, Boolean>?, newItem: ItemHolder<MVVMViewModel, AccountInfo, Boolean>?): Boolean {
        // Rows count as the same item when their platform ids match; two null items also compare
        // equal.
        return oldItem?.second?.platformId == newItem?.second?.platformId
    }

    override fun areContentsTheSame(oldItem: ItemHolder<MVVMViewModel, AccountInfo, Boolean>?, newItem: ItemHolder<MVVMViewModel, AccountInfo, Boolean>?): Boolean {
        // Only the consent flag is compared, so a changed AccountInfo with the same platform id
        // counts as unchanged.
        return oldItem?.third == newItem?.third
    }

}
