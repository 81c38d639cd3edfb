/*
 * Binds one social account row. The name and icon are set once, the status text follows the item's
 * bound field, and each firing of the parent's uiEvent clears OAuth state. Clicking a bound row
 * asks the parent to open an unbind confirmation under request code 20001, whose result the parent
 * reads in onActivityResult. Clicking any other row starts OAuth for its platform, or navigates
 * with an unavailable message when the platform is not supported.
 */
package belmevo.app.ui.user.page.usersocialaccount.view.item

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import belmevo.app.resource.keys.AccountStatus
import belmevo.app.resource.keys.UserPSocialBindKeys
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.databinding.ItemUserSocialAccountBinding
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.item.SocialAccountItemViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class SocialAccountItemBinder : ViewModelBinding<SocialAccountItemViewModel, ItemUserSocialAccountBinding>() {
    /**
     * This is fetched once per binder instance from the UserComponent singleton and shared by
     * every row this binder draws.
     */
    private val oAuthPlatforms = UserComponent.getInstance().oAuthPlatforms

    override fun bind(binder: Binder, v: SocialAccountItemViewModel, b: ItemUserSocialAccountBinding) {
        b.setName(v.name)
        b.setIcon(v.icon)
        b.setOnClick { v2 ->
            onItemClick(v, b, v2)
        }
        binder.observe(v.bound) {
            bindOnlineStatus(b, it)
        }
        // All rows observe the same parent uiEvent, so a single event calls clear once for each
        // row currently bound.
        binder.observe(v.parent.uiEvent) {
            onRetryRequested(b, it)
        }
    }

    private fun onRetryRequested(b: ItemUserSocialAccountBinding, it: Any?): Array<Binder> {
        oAuthPlatforms.clear(b.root.context as Activity)
        return emptyArray()
    }

    private fun bindOnlineStatus(b: ItemUserSocialAccountBinding, it: Boolean?): Array<Binder> {
        // A null value, which is the state before the parent's load answers, leaves the status
        // text as it is.
        if (it != null) {
            b.setStatus((if (it) AccountStatus.bound else AccountStatus.unbound).text)
        }
        return emptyArray()
    }

    private fun onItemClick(v: SocialAccountItemViewModel, b: ItemUserSocialAccountBinding, v2: View?) {
        // Only an explicit true counts as bound, so false and a still unloaded null both take the
        // OAuth branch.
        if (v.bound.get() == true) {
            // 20001: request code of the unbind confirmation
            v.parent.navigationEvent.navigate(
                20001,
                bundleOf(
                    "MESSAGE" to UserPSocialBindKeys.msgDelete.text.replace("{0}", v.name),
                    "PLATFORM_TYPE" to v.platformType)
            )
        } else {
            // The row is looked up again in the parent's list by platformType, and the click does
            // nothing when no item matches.
            val account = v.parent.findAccount(v.platformType) ?: return
            if (oAuthPlatforms.isSupported(account.shellClass)) {
                // b.root.context must be an Activity here and in onRetryRequested, or the cast
                // throws.
                oAuthPlatforms.startOAuth(b.root.context as Activity, account.shellClass)
            } else {
                v.parent.navigationEvent.navigate(
                    10010,
                    "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap."
                        .replace("{0}", account.name)
                )
            }
        }
    }
}
