/*
 * Builds the social-account page from the shared base layout and binds UserSocialAccountView to
 * it. It attaches a navigator that handles the unbind confirmation itself and hands every other
 * code to LoginNavigator. The confirm dialog's answer returns to the page under request code
 * 20001, along with the bundle the view model sent.
 */
package belmevo.app.ui.user.page.usersocialaccount

import android.os.Bundle
import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.usersocialaccount.view.UserSocialAccountView
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The account's third-party sign-ins: 20001 asks to confirm an unbind, the data (MESSAGE,
 * PLATFORM_TYPE) coming back as the result's CONTEXT.
 */
class UserSocialAccountActivity : MVVMActivity<UserSocialAccountViewModel>() {
    override fun createViewModel() = UserSocialAccountViewModel()

    override fun createContentView(viewModel: UserSocialAccountViewModel): View {
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        UserSocialAccountView().bind(viewModel, vb)
        // Nothing here keeps a reference to this navigator; it is built only with the activity and
        // the view model's event.
        object : LoginNavigator(this, viewModel.navigationEvent) {
            override fun handleNavigation(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
                if (navObj.code != 20001) return super.handleNavigation(wrapper, navObj)
                // For 20001 the data must be a Bundle; anything else fails the cast.
                val data = navObj.data as Bundle
                // The dialog's arguments carry the message and, under CONTEXT, the whole data
                // bundle, so the answer can be matched back to the row that asked.
                wrapper.showDialogForResult(ConfirmDialogFragment::class.java,
                    ConfirmDialogFragment.createArguments(message = data.getString("MESSAGE")).apply { putBundle("CONTEXT", data) },
                    navObj.code)
                return true
            }
        }
        return vb.root
    }
}
