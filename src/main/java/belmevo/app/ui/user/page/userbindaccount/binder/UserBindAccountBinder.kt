/*
 * Swaps the page content between two forms each time successEvent changes. Until it holds true,
 * the email form is shown, bound by the shared email binding. Once it is true, the password form
 * replaces it: its inputs are tied to newPassword and confirmPassword, and its submit calls
 * checkPasswordAndRequest. Each branch returns the binders that its own form needs.
 */
package belmevo.app.ui.user.page.userbindaccount.binder

import android.view.LayoutInflater
import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.databinding.ViewCommonSetupEmailBinding
import belmevo.app.ui.user.databinding.ViewCommonSetupPasswordBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.util.text.validation.ValidationUtils

/**
 * A two-step account form (binding an email to a third-party sign-in, resetting a password):
 * first the email and its code, then, once successEvent is set, the password typed twice.
 */
class UserBindAccountBinder : ViewModelBinding<UserCommonSetupAccountViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: UserCommonSetupAccountViewModel, vb: ActivityBaseBinding) {
        val inflater = LayoutInflater.from(vb.root.context)
        binder.observe(vm.successEvent) { codeChecked ->
            vb.content.removeAllViews()
            // Null counts as not checked, so the email step also shows before successEvent has a
            // value.
            if (codeChecked != true) {
                val email = ViewCommonSetupEmailBinding.inflate(inflater, vb.content, true)
                return@observe arrayOf(UserCommonSetupEmailBinding(AppUserCenterPEntranceKeys.emailInputBtnLabel.text).bind(vm, email))
            }
            val password = ViewCommonSetupPasswordBinding.inflate(inflater, vb.content, true)
            password.passwordInput.setHint(AppUserCenterPEntranceKeys.signUpPasswordInputPlaceholder.text)
            password.passwordInput.setValue(vm.newPassword)
            password.confirmInput.setHint(AppUserCenterPEntranceKeys.signUpPasswordInputPlaceholder.text)
            password.confirmInput.setValue(vm.confirmPassword)
            password.tip.text = AppUserCenterPEntranceKeys.signUpPasswordFormatTip.text
            password.submitButton.text = AppUserCenterPEntranceKeys.signUpBtnLabel.text
            password.submitButton.setOnClickListener { vm.checkPasswordAndRequest() }
            // A fresh Binder keeps the submit button in step with both password fields while this
            // form is shown; the button is enabled only when isValidPassword accepts the pair.
            arrayOf(Binder().apply {
                observe(vm.newPassword, vm.confirmPassword) { new, confirm ->
                    password.submitButton.isEnabled = ValidationUtils.isValidPassword(new, confirm)
                    emptyArray()
                }
            })
        }
    }
}
