/*
 * Hosts the membership page. LoginNavigator handles the view model's navigation events, and
 * UserMemberBinding fills a base page layout from the view model before that layout becomes the
 * content.
 */
package belmevo.app.ui.user.page.usermember

import android.view.View
import belmevo.app.login.ui.LoginNavigator
import belmevo.app.ui.user.page.usermember.binding.UserMemberBinding
import belmevo.app.ui.user.page.usermember.viewmodel.UserMemberViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * The membership page (the user centre's 20003).
 */
class UserMemberActivity : MVVMActivity<UserMemberViewModel>() {
    override fun createViewModel() = UserMemberViewModel()

    override fun createContentView(viewModel: UserMemberViewModel): View {
        LoginNavigator(this, viewModel.navigationEvent)
        val vb = ActivityBaseBinding.inflate(layoutInflater)
        UserMemberBinding().bind(viewModel, vb)
        return vb.root
    }
}
