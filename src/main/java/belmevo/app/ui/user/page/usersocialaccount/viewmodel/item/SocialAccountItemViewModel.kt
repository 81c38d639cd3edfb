/*
 * Describes one platform row of the social-account page. It looks up the row's label and icon by
 * platform type in a fixed table and exposes the bound state for data binding; parent and
 * shellClass are kept as given.
 */
package belmevo.app.ui.user.page.usersocialaccount.viewmodel.item

import androidx.databinding.ObservableField
import belmevo.app.oauth.AccountInfo
import belmevo.app.ui.user.DrawableRes
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel

/**
 * A third-party platform's row: its name and icon, and whether the account has it bound (null
 * until the bindings are loaded).
 */
class SocialAccountItemViewModel(
    val parent: UserSocialAccountViewModel,
    val platformType: Int,
    val shellClass: Class<out AccountInfo>
) {
    /**
     * A type missing from the table gets an empty name and icon 0; type 1, for example, is not in
     * the table.
     */
    val name: String = PLATFORMS[platformType]?.first ?: ""
    val icon: Int = PLATFORMS[platformType]?.second ?: 0
    /**
     * Starts empty, so null stays distinct from false.
     */
    val bound = ObservableField<Boolean>()

    private companion object {
        val PLATFORMS = mapOf(0 to ("Facebook" to DrawableRes.facebookIcon), 2 to ("Google" to DrawableRes.googleIcon),
            14 to ("Alipay" to DrawableRes.alipayIcon), 7 to ("QQ" to DrawableRes.qqIcon),
            8 to ("WeChat" to DrawableRes.wechatIcon), 9 to ("VK" to DrawableRes.vkIcon))
    }
}
