package belmevo.app.ui.user.page.userchangeemail.binding

import android.view.LayoutInflater
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.ContentLayoutBinding
import belmevo.app.ui.user.databinding.EmailSetupLayoutBinding
import belmevo.app.ui.user.databinding.VerifyCodeLayoutBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binder.Binder
import belmevo.app.uikit.binder.ViewModelBinding
import belmevo.app.uikit.databinding.ActivitySearchResultBinding
import belmevo.app.uikit.databinding.ToolbarViewModel
import belmevo.app.uikit.databinding.utils.BindingUtils

/**
 * Two-step page in one container: the current email is verified first, then the new-email step
 * replaces it once successEvent turns true.
 */
internal class ChangeEmailBinding: ViewModelBinding<UserChangeEmailViewModel, ActivitySearchResultBinding>() {
    override fun bind(binder: Binder, viewModel: UserChangeEmailViewModel, vb: ActivitySearchResultBinding) {
        (BindingUtils.inflate(vb.toolbar, UserCenterIds.toolbarLayout) as ToolbarViewModel).apply {
            setTitle(TextKeys.changeEmailTitle.get())
            setBackClick { viewModel.navigationEvent.navigate(1) }
        }

        val contentVbTemp = vb.content
        val contentVb = BindingUtils.inflate(contentVbTemp, UserCenterIds.contentLayout) as ContentLayoutBinding
        val inflator = LayoutInflater.from(vb.root.context)

        val verifyCodeVb = VerifyCodeLayoutBinding.inflate(inflator)
        // Clearing the container first keeps only one step's layout on screen.
        contentVb.container.removeAllViews()
        contentVb.container.addView(verifyCodeVb.root)
        val verifyBinding = VerifyCodeBinding().attach(viewModel, verifyCodeVb)

        // once the current email is verified, swap in the page for the new email
        binder.observe(viewModel.successEvent){
            if(it == true) {
                // Unbind the verify step before swapping so its observers and click handlers stop
                // acting on the shared view model.
                verifyBinding.unbind()

                val emailSetupBinding = EmailSetupLayoutBinding.inflate(inflator)
                contentVb.container.removeAllViews()
                contentVb.container.addView(emailSetupBinding.root)
                arrayOf(EmailSetupBinding().attach(viewModel, emailSetupBinding))
            } else {
                // False or null keeps the verify step on screen and adds no child binders.
                emptyArray<Binder>()
            }
        }
    }

}
