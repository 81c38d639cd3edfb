/*
 * Republishes the login manager's current user on every resume, so the information page rebuilds
 * its rows from the latest copy, including after a return from any page that edits it. Nothing
 * else sets user, so the rows appear only after the first resume.
 */
package belmevo.app.ui.user.page.userinformation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import belmevo.app.core.user.UserInfo
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The signed-in account's information, sent again each time the page shows, as its pages change it.
 */
class UserInformationViewModel : MVVMViewModel() {
    private val userLoginManager = UserComponent.getInstance().userLoginManager

    val user = SingleUIEvent<UserInfo>()

    /** The page refuses to open while signed out. */
    override fun handleArguments(argument: Bundle, intent: Intent?) = userLoginManager.isLoggedIn

    override fun onResume(owner: LifecycleOwner) {
        user.set(userLoginManager.userModel)
    }
}
