/*
 * Maps numeric navigation codes from the user center to concrete screens, extending
 * LoginNavigator. handleNavigation switches on navObj.code. Most codes start an explicit Intent
 * for an activity, 20004 and 20008 open custom-scheme URIs through wrapper.startIntent, and 20009
 * composes a feedback email. Every matched code returns true to mark the event handled, and any
 * other code falls through to the parent's handling.
 */
package belmevo.app.ui.user.usercenter.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.ErrorMessages2
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.about.AboutActivity
import belmevo.app.ui.user.help.HelpActivity
import belmevo.app.ui.user.msg.main.common.MessageMainActivity
import belmevo.app.ui.user.page.userinformation.UserInformationActivity
import belmevo.app.ui.user.page.language.UserLanguageActivity
import belmevo.app.ui.user.page.usermember.UserMemberActivity
import belmevo.app.ui.user.setting.SettingActivity
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class UserCenterNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : LoginNavigator(activity, event) {
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        return when (navObj.code) {
            20001 -> {
                // Starts from the wrapper's fragment when one is present, otherwise from its
                // activity; each explicit screen below repeats this pattern.
                Intent(wrapper.activity, MessageMainActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20002 -> {
                Intent(wrapper.activity, UserInformationActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20003 -> {
                Intent(wrapper.activity, UserMemberActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20004 -> {
                // An implicit ACTION_VIEW with a custom-scheme URI, so the target is whichever
                // activity declares that scheme and host rather than a class named here.
                wrapper.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://carrierlist")))
                true
            }
            20005 -> {
                Intent(wrapper.activity, HelpActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20006 -> {
                Intent(wrapper.activity, AboutActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20007 -> {
                Intent(wrapper.activity, SettingActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            20008 -> {
                // The same implicit view launch as 20004, here for the donate URI.
                wrapper.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.parcel.example/")))
                true
            }
            20009 -> {
                // navObj.data is the optional message body, and a null or non-String payload
                // becomes an empty body below.
                val extra = navObj.data as? String
                // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept email
                // addresses, and the subject line is fixed.
                Intent(Intent.ACTION_SENDTO).also { intent ->
                    intent.data = Uri.parse("mailto:feedback@parcel.example")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem")
                    // The payload is parsed as HTML in legacy mode and sent as styled text.
                    intent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(extra ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                }.let { intent ->
                    try {
                        // If no app can take the intent, the ActivityNotFoundException becomes a
                        // toast and the branch still reports the code as handled.
                        wrapper.startIntent(intent)
                    } catch (e: ActivityNotFoundException) {
                        ErrorMessages2.activityNotFound.text.let { message ->
                            ToastUtils.show(message)
                        }
                    }
                }
                true
            }
            20010 -> {
                Intent(wrapper.activity, UserLanguageActivity::class.java).let { intent ->
                    wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                }
                true
            }
            else -> super.handleNavigation(wrapper, navObj)
        }
    }
}
