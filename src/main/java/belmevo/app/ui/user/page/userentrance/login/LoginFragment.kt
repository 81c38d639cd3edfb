/*
 * Shows the password sign-in step. The fragment inflates its layout, hands it to LoginBinder
 * together with the host activity's view model, and returns the root view.
 */
package belmevo.app.ui.user.page.userentrance.login

import android.view.View
import belmevo.app.ui.user.databinding.ViewUserEntranceLoginBinding
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity
import belmevo.app.ui.user.page.userentrance.login.binding.LoginBinder
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.framework.toolbox.ViewModelFragment

/**
 * 用户登录Fragment
 * 用户名密码登录
 */
class LoginFragment: ViewModelFragment<UserEntranceViewModel>() {

    override fun createView(viewModel: UserEntranceViewModel): View {
        val binding = ViewUserEntranceLoginBinding.inflate(layoutInflater)
        LoginBinder().bind(viewModel, binding)
        return binding.root
    }

    /**
     * The cast requires a UserEntranceActivity host, and any other activity throws here. The
     * shared view model lets the binder read the account set earlier on the entrance page.
     */
    override fun createViewModel(): UserEntranceViewModel? = (activity as UserEntranceActivity).safetyViewModel
}
