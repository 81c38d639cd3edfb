/*
 * Builds the change-password page into a base page: a toolbar whose back button sends navigation
 * 1, then a form whose three inputs are tied to the view model's password fields. Submit calls
 * changePassword. One observer over all three fields recomputes whether submit is enabled whenever
 * any of them changes.
 */
package belmevo.app.ui.user.page.userchangepassword.binding

import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.PageUserChangePasswordBinding
import belmevo.app.ui.user.page.userchangepassword.viewmodel.UserChangePasswordViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.util.text.validation.ValidationUtils

/**
 * The change-password page: the current password and the new one twice; submit is on while the
 * current one is typed and the new one is valid and the same twice.
 */
class UserChangePasswordBinding : ViewModelBinding<UserChangePasswordViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: UserChangePasswordViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(TextKeys.changePasswordTitle.text)
            setNavigationClick { vm.navigationEvent.navigate(1) }
        }
        val page = BindingUtils.inflate(vb.content, UserCenterIds.page_user_change_password) as PageUserChangePasswordBinding
        page.oldPasswordInput.setHint(TextKeys.currentPassword.text)
        // The input is given the view model's observable, which changePassword later reads.
        page.oldPasswordInput.setValue(vm.oldPassword)
        val password = page.setupPassword
        password.passwordInput.setHint(AppUserCenterPEntranceKeys.signUpPasswordInputPlaceholder.text)
        password.passwordInput.setValue(vm.newPassword)
        password.confirmInput.setHint(AppUserCenterPEntranceKeys.signUpPasswordInputPlaceholder.text)
        password.confirmInput.setValue(vm.confirmPassword)
        password.tip.text = AppUserCenterPEntranceKeys.signUpPasswordFormatTip.text
        // Submit is labelled with the page title, not with the sign-up label that the account form
        // uses.
        password.submitButton.text = TextKeys.changePasswordTitle.text
        password.submitButton.setOnClickListener { vm.changePassword() }
        // For example, an empty current password keeps submit off even with a valid, matching
        // pair; once it is typed and the pair is valid and equal, submit turns on. The observer
        // returns no child binders.
        binder.observe(vm.oldPassword, vm.newPassword, vm.confirmPassword) { old, new, confirm ->
            password.submitButton.isEnabled = !old.isNullOrEmpty() && ValidationUtils.isValidPassword(new, confirm)
            emptyArray()
        }
    }
}
