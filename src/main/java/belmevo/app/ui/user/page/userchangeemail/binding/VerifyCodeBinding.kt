package belmevo.app.ui.user.page.userchangeemail.binding

import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.databinding.ViewUserChangeEmailFirstBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

internal class VerifyCodeBinding : ViewModelBinding<UserChangeEmailViewModel, ViewUserChangeEmailFirstBinding>() {
    override fun bind(binder: Binder, viewModel: UserChangeEmailViewModel, vb: ViewUserChangeEmailFirstBinding) {
        vb.setTitle(TextKeys.verifyCodeTitle.text)

        vb.setAccount(viewModel.account.get())
        vb.codeInput.inputView.editTextView.requestFocus()
        // The code typed here is held in verificationCode, which the view model sends with the
        // changeEmail request.
        vb.setCode(viewModel.verificationCode)
        vb.setHint(ListState.codeHint.text)
        binder.observe(viewModel.loadingEvent){
            // 60 * 1000 = 60000 ms, a 60-second countdown, restarted on every code-sent event;
            // until a code is sent it offers to send one.
            if (it == true) vb.codeInput.inputView.countDownView.start(60 * 1000) else vb.codeInput.inputView.countDownView.reset()
            emptyArray<Binder>()
        }
        // Tapping the countdown view asks for a new code.
        vb.codeInput.inputView.countDownView.setOnClickListener {
            viewModel.checkAccountAndRequest()
        }

        vb.setButtonText(ListState.nextButton.text)
        vb.setButtonClick {
            viewModel.requestSendCode()
        }

    }
}
