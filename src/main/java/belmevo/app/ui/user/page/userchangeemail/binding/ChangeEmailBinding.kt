/*
 * Builds the change-email screen inside the shared activity layout: a toolbar, then a content
 * container that first holds the code-verification view. Once the view model's successEvent turns
 * true, the container is cleared and refilled with the new-email setup view. Both sub-views bind
 * to the same view model, so account and code state carry across the swap.
 */
package belmevo.app.ui.user.page.userchangeemail.binding

import android.view.LayoutInflater
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.PageUserChangeEmailBinding
import belmevo.app.ui.user.databinding.ViewUserChangeEmailFirstBinding
import belmevo.app.ui.user.databinding.ViewUserChangeEmailNextBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils

internal class ChangeEmailBinding: ViewModelBinding<UserChangeEmailViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, viewModel: UserChangeEmailViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
            setTitle(TextKeys.changeEmailTitle.text)
            // The back click is sent as navigationEvent 1, and whatever observes that event does
            // the actual navigation.
            setNavigationClick { viewModel.navigationEvent.navigate(1) }
        }

        val contentVb = BindingUtils.inflate(vb.content, UserCenterIds.page_user_change_email) as PageUserChangeEmailBinding
        val inflater = LayoutInflater.from(vb.root.context)

        val verifyCodeVb = ViewUserChangeEmailFirstBinding.inflate(inflater)
        // The container is cleared before each add so only one step view shows at a time.
        contentVb.container.removeAllViews()
        contentVb.container.addView(verifyCodeVb.root)
        val verifyBinding = VerifyCodeBinding().bind(viewModel, verifyCodeVb)

        // once the current email is verified, swap in the page for the new email
        binder.observe(viewModel.successEvent){
            if(it == true) {
                // The verify step's observers are released before its view is removed, so its
                // countdown handling stops acting on a detached view.
                verifyBinding.unbind()

                val emailSetupBinding = ViewUserChangeEmailNextBinding.inflate(inflater)
                contentVb.container.removeAllViews()
                contentVb.container.addView(emailSetupBinding.root)
                arrayOf(EmailSetupBinding().bind(viewModel, emailSetupBinding))
            } else {
                emptyArray<Binder>()
            }
        }
    }

}
