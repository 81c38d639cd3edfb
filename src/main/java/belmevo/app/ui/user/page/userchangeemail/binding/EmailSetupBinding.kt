/*
 * Binds the second change-email step: it sets the new-email title and hands the email input to the
 * shared UserCommonSetupEmailBinding, using the same view model.
 */
package belmevo.app.ui.user.page.userchangeemail.binding

import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.user.databinding.ViewUserChangeEmailNextBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

internal class EmailSetupBinding : ViewModelBinding<UserChangeEmailViewModel, ViewUserChangeEmailNextBinding>() {
    override fun bind(binder: Binder, viewModel: UserChangeEmailViewModel, vb: ViewUserChangeEmailNextBinding) {
        vb.setTitle(TextKeys.newEmailTitle.text)
        val subBinding = UserCommonSetupEmailBinding().bind(viewModel, vb.setupEmail)
        // The nested binding is not tied to binder, so it is unbound here when this step is torn
        // down.
        binder.doOnUnbind {
            subBinding.unbind()
        }
    }
}
