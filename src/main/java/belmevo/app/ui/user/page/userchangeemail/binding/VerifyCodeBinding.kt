package belmevo.app.ui.user.page.userchangeemail.binding

import belmevo.app.resource.keys.ListState
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.databinding.VerifyCodeLayoutBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

internal class VerifyCodeBinding : ViewModelBinding<UserChangeEmailViewModel, VerifyCodeLayoutBinding>() {
    override fun bind(binder: Binder, viewModel: UserChangeEmailViewModel, vb: VerifyCodeLayoutBinding) {
        vb.setTitle(TextKeys.verifyCodeTitle.get())

        vb.setAccount(viewModel.account.get())
        vb.codeInput.requestFocus()
        // The code typed here is held in confirmPassword, which the view model sends with the
        // changeEmail request.
        vb.setCode(viewModel.confirmPassword)
        vb.setHint(ListState.codeHint.get())
        binder.observe(viewModel.codeSentEvent){
            // 60 * 1000 = 60000 ms, a 60-second countdown, restarted on every code-sent event.
            vb.codeInput.countDownView.start(60 * 1000)
            emptyArray<Binder>()
        }
        // Tapping the countdown view asks for a new code.
        vb.codeInput.countDownView.setOnClickListener {
            viewModel.resendCode()
        }

        vb.setButtonText(ListState.nextButton.get())
        vb.setButtonClick {
            viewModel.submit()
        }

    }
}
