/*
 * Fills an email form from UserCommonSetupAccountViewModel. Both inputs get the model's account
 * and verificationCode, and a tap on the count-down control asks the model to check the account
 * and request a code. A true loadingEvent starts the count-down. The submit button is enabled only
 * while both values are non-empty.
 */
package belmevo.app.ui.base.binding.account

import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.resource.keys.ListState
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.databinding.ViewCommonSetupEmailBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * An email form: the email, a send-code control that counts down once a code is sent, the code,
 * and a submit button labelled label (Confirm unless given), on while both fields hold text.
 */
class UserCommonSetupEmailBinding(private val label: String? = ListState.Confirm.text) :
    ViewModelBinding<UserCommonSetupAccountViewModel, ViewCommonSetupEmailBinding>() {

    override fun bind(binder: Binder, vm: UserCommonSetupAccountViewModel, vb: ViewCommonSetupEmailBinding) {
        vb.emailInput.setPlaceholder(AppUserCenterPEntranceKeys.emailInputEmailInputPlaceholder.text)
        vb.emailInput.setValue(vm.account)
        vb.codeInput.setHint(AppUserCenterPEntranceKeys.signUpEmailVerificationPlaceholder.text)
        vb.codeInput.setValue(vm.verificationCode)
        val countDownView = vb.codeInput.inputView.countDownView
        // Reset comes first, so a count-down from an earlier bind is never still running on this
        // view.
        countDownView.reset()
        countDownView.setOnClickListener { vm.checkAccountAndRequest() }
        binder.observe(vm.loadingEvent) { sent ->
            if (sent == true) {
                countDownView.start(60 * 1000)
            }
            emptyArray()
        }
        vb.submitButton.text = label
        vb.submitButton.setOnClickListener { vm.requestSendCode() }
        binder.observe(vm.account, vm.verificationCode) { account, code ->
            vb.submitButton.isEnabled = !account.isNullOrEmpty() && !code.isNullOrEmpty()
            emptyArray()
        }
    }
}
