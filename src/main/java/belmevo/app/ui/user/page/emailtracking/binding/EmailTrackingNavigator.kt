/*
 * Adds two navigation codes for the email tracking screen on top of LoginNavigator. Code 20001
 * opens a help article in WebViewActivity. Code 20002 shows a delete confirmation dialog that
 * carries the clicked email id. Its request code and its CONTEXT/EMAIL_ID keys match what
 * UserEmailTrackingViewModel.onActivityResult reads back. Any other code falls through to the base
 * handler.
 */
package belmevo.app.ui.user.page.emailtracking.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.resource.keys.MasterMessages
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class EmailTrackingNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    LoginNavigator(activity, event) {
    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.code) {
            20001 -> {

                val intent = WebViewActivity.getStartIntent(
                    wrapper.activity,
                    MasterMessages.helpTitle.text,
                    ErrorMessages.getHelpArticleUrl("360022619651")
                )
                wrapper.startIntent(intent)
                return true
            }
            20002 -> {
                val args = ConfirmDialogFragment.createArguments(
                    message = MasterMessages.deleteConfirmMessage.text
                )
                // The binding sends the item id as data; if it is not a String, EMAIL_ID is stored
                // as null and verifyEmail later ignores it.
                val emailId = navObj.data as? String
                args.putBundle("CONTEXT", bundleOf("EMAIL_ID" to emailId))
                // The navigation code 20002 doubles as the request code, so the dialog result can
                // be matched in onActivityResult.
                wrapper.showDialogForResult(
                    ConfirmDialogFragment::class.java,
                    args,
                    navObj.code
                )
                return true
            }
        }
        return super.handleNavigation(wrapper, navObj)

    }
}
