/*
 * Handles two navigation codes for the partner web screen and passes all others to
 * NavigationHandler. Code 20001 opens the payload URL with an intent started for a result. Code
 * 20002 shows a LoginDialog whose message is looked up from the payload. Both branches use
 * navObj.code as the request code, so each result comes back under the same number that triggered
 * it.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.UrlTools
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.ui.user.AnimRes
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.activityandfragment.dialog.LoginDialog
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class PostPonyNavigation(private val activity: AppCompatActivity, navigationEvent: NavigationEvent) : NavigationHandler(activity, navigationEvent) {
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            // open the payload url for a result
            20001 -> {
                // A payload that is not a String becomes null through as? before it reaches
                // toUrlString.
                val url = UrlTools.toUrlString(navObj.data as? String)
                val intent = Intent()
                intent.data = Uri.parse(url)
                // CLEAR_TOP with SINGLE_TOP makes an existing instance of the target activity
                // receive the intent through onNewIntent, with the activities above it cleared,
                // instead of stacking a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                wrapper.activity.startActivityForResult(intent, navObj.code)
                // Called right after starting the activity, so the enter and exit animations apply
                // to that transition.
                wrapper.activity.overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                return true
            }
            // show the dialog built from the payload text
            20002 -> {

                val userComponent = UserComponent.getInstance()

                val dialog =
                    LoginDialog.createArguments(DialogStrings.title.text,
                        userComponent.errorMessageManager.findMessage(navObj.data as? String),
                        false)

                // The dialog's result is delivered under request code 20002.
                wrapper.showDialogForResult(LoginDialog::class.java, dialog, navObj.code)

                return true
            }
        }
        // Codes other than 20001 and 20002 fall through here, and the base handler decides whether
        // they are consumed.
        return super.handleNavigation(wrapper, navObj)
    }
}
