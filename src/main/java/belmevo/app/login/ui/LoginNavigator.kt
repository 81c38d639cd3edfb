/*
 * Handles numeric navigation codes for the login screens, turning each into a page launch, a deep
 * link or a dialog. handleNavigation returns true once it has handled a code, and false for
 * unknown codes or for 10013 without an Int payload. Codes 10009, 10011 and 10013 show dialogs for
 * a result, passing their own code as the request code.
 */
package belmevo.app.login.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.base.vertify.VerifyCodeDialog
import belmevo.app.ui.user.AnimRes
import belmevo.app.ui.user.page.userbindaccount.UserBindAccountActivity
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity
import belmevo.app.ui.user.page.userplan.UserPlanActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.LoginDialog
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

open class LoginNavigator(activity: AppCompatActivity,
                      event: SingleUIEvent<NavigationData>) : NavigationHandler(activity,
                         event) {
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            // navigate up to the entrance page
            10001 -> {
                // Unlike 10002, which starts a new entrance activity, this navigates up to it
                // through NavUtils.
                val upIntent = Intent(wrapper.activity, UserEntranceActivity::class.java)
                NavUtils.navigateUpTo(wrapper.activity, upIntent)
                return true
            }
            10002 -> {
                val intent = Intent(wrapper.activity, UserEntranceActivity::class.java)
                // Launches through the fragment when the wrapper holds one, or else through the
                // activity; the transition is applied to the activity either way.
                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                wrapper.activity.overridePendingTransition(AnimRes.entranceEnter, AnimRes.entranceExit)
                return true
            }
            10003 -> {
                val intent = Intent(wrapper.activity, UserPlanActivity::class.java)
                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                wrapper.activity.overridePendingTransition(AnimRes.planEnter, AnimRes.planExit)
                return true
            }
            10007 -> {
                // Licensing (10007) and privacy (10008) open app-scheme links with ACTION_VIEW
                // through the wrapper rather than a named activity.
                val uri = Uri.parse("belmevo://about.parcelapp.example/licensing")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                wrapper.startIntent(intent)
                return true
            }
            10008 -> {
                val uri = Uri.parse("belmevo://about.parcelapp.example/privacy")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                wrapper.startIntent(intent)
                return true
            }
            10009 -> {
                // hideCancel leaves a single button, so the user can only acknowledge that consent
                // is required; OAuthBinder sends this code when consent is false.
                val bundle = ConfirmDialogFragment.createArguments(message = "必须同意隐私权限", hideCancel = true)
                wrapper.showDialogForResult(ConfirmDialogFragment::class.java, bundle, navObj.code)
                return true
            }
            10010 -> {
                // The text comes from DialogStrings, and the payload is passed as the second
                // argument if it is a String; any other payload becomes null.
                wrapper.showDialog(LoginDialog::class.java, LoginDialog.createArguments(DialogStrings.Oauth_Not_Implement.getText(), navObj.data as? String, false))
                return true
            }
            10011 -> {
                // Shows the payload string as the message with a Confirm button; a missing or
                // non-String payload gives a null message.
                wrapper.showDialogForResult(
                        ConfirmDialogFragment::class.java,
                        ConfirmDialogFragment.createArguments(message = navObj.data as? String,
                                positiveText = ListState.Confirm.getText()), navObj.code)
                return true
            }
            10012 -> {
                val intent = Intent(wrapper.activity, UserBindAccountActivity::class.java)
                // Binding an account starts its activity without a custom transition, unlike 10002
                // and 10003.
                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                return true
            }
            10013 -> {
                // A payload that is not an Int makes the method return false instead of opening
                // the dialog.
                val requestId = navObj.data as? Int ?: return false
                val bundle = VerifyCodeDialog.createArguments(requestId)
                wrapper.showDialogForResult(VerifyCodeDialog::class.java, bundle, navObj.code)
                return true
            }
            else -> return false
        }
    }
}
