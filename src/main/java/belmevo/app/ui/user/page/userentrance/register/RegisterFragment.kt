/*
 * Shows the sign-up step. It inflates the layout, binds it to the host activity's view model
 * through RegisterBinder, and returns the root view.
 */
package belmevo.app.ui.user.page.userentrance.register

import android.view.View
import belmevo.app.ui.user.databinding.ViewUserEntranceRegisterBinding
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity
import belmevo.app.ui.user.page.userentrance.register.binding.RegisterBinder
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.framework.toolbox.ViewModelFragment

class RegisterFragment: ViewModelFragment<UserEntranceViewModel>() {

    override fun createView(viewModel: UserEntranceViewModel): View {
        val binding = ViewUserEntranceRegisterBinding.inflate(layoutInflater)
        RegisterBinder().bind(viewModel, binding)
        return binding.root
    }

    /**
     * This requires a UserEntranceActivity host. The same view model instance is shared with
     * LoginFragment, so account and newPassword carry across both steps.
     */
    override fun createViewModel(): UserEntranceViewModel? = (activity as UserEntranceActivity).safetyViewModel
}
