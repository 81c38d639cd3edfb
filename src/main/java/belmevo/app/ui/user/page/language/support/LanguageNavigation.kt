/*
 * Extends LoginNavigator so that two navigation codes open language pages: 20002 starts
 * UserAppLanguageActivity and 20003 starts UserTranslateLanguageActivity. Every other code goes to
 * the superclass handler, and its Boolean result is returned unchanged. This includes code 1 from
 * the back arrow in UserLanguageActivity.
 */
package belmevo.app.ui.user.page.language.support

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userapplanguage.UserAppLanguageActivity
import belmevo.app.ui.user.page.usertranslatelanguage.UserTranslateLanguageActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class LanguageNavigation(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    LoginNavigator(activity, event) {

    override fun handleNavigation(
        wrapper: NavigationWrapper,
        navObj: NavigationData,
    ): Boolean {
        // In both handled branches the intent is built against wrapper.activity. It is started
        // from wrapper.fragment when the wrapper has one, and from the activity otherwise.
        when (navObj.code) {
            // app language page
            20002 -> {
                val intent = Intent(wrapper.activity, UserAppLanguageActivity::class.java)
                if (wrapper.fragment == null) {
                    wrapper.activity.startActivity(intent)
                } else {
                    wrapper.fragment!!.startActivity(intent)
                }
            }
            // translate language page
            20003 -> {
                val intent =
                    Intent(wrapper.activity, UserTranslateLanguageActivity::class.java)
                if (wrapper.fragment == null) {
                    wrapper.activity.startActivity(intent)
                } else {
                    wrapper.fragment!!.startActivity(intent)
                }
            }
            else -> return super.handleNavigation(wrapper, navObj)
        }
        // Reached only for 20002 and 20003, because the else branch returns early, so true marks
        // just those two codes as handled here.
        return true
    }
}
