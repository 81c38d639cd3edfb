/*
 * Handles navigation events for the entrance page. Code 20001 opens the forget-password screen
 * with the email, and every other code falls through to the LoginNavigator handling.
 */
package belmevo.app.ui.user.page.userentrance.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.userforgetpassword.UserForgetPasswordActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * 实现登录模块对于导航事件的处理
 */
class UserEntranceNavigationUtils(activity: AppCompatActivity, navigationEvent: NavigationEvent): LoginNavigator(activity, navigationEvent) {

    override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        //20001：跳转到忘记密码页，并带上邮箱
        if (navObj.code == 20001) {
            val intent = Intent(wrapper.activity, UserForgetPasswordActivity::class.java)
            // If data is not a String, the safe cast stores a null EMAIL extra instead of
            // throwing.
            intent.putExtra("EMAIL", navObj.data as? String)
            val fragment = wrapper.fragment
            // Starting from the attached fragment when there is one keeps the launch tied to that
            // fragment rather than only the activity.
            if (fragment != null) {
                fragment.startActivity(intent)
            } else {
                wrapper.activity.startActivity(intent)
            }
            // Returning here means the parent handler is never called for this code.
            return true
        }
        return super.handleNavigation(wrapper, navObj)
    }
}
