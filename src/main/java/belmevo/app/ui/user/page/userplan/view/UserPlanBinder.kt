package belmevo.app.ui.user.page.userplan.view

import androidx.databinding.ViewDataBinding
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/** The plans page's views; their rows come with the plans work (issue 14). */
class UserPlanBinder : ViewModelBinding<UserPlanViewModel, ViewDataBinding>() {
    override fun bind(binder: Binder, vm: UserPlanViewModel, vb: ViewDataBinding) {
    }
}
