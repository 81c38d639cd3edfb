/*
 * Hosts the plan page. It creates a UserPlanViewModel, inflates the shared base activity layout
 * and lets UserPlanBinder bind the view model into it. UserPlanNavigator is constructed with this
 * activity and the view model's navigation events, and the layout root becomes the content view.
 */
package belmevo.app.ui.user.page.userplan

import android.view.View
import belmevo.app.ui.user.page.userplan.view.UserPlanNavigator
import belmevo.app.ui.user.page.userplan.view.UserPlanBinder
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserPlanActivity : MVVMActivity<UserPlanViewModel>() {

    override fun createViewModel(): UserPlanViewModel {
        return UserPlanViewModel()
    }

    override fun createContentView(viewModel: UserPlanViewModel): View {
        val viewDataBinding = ActivityBaseBinding.inflate(layoutInflater)
        UserPlanBinder().bind(viewModel, viewDataBinding)
        // The navigator is not stored here; it is only given this activity and the event source.
        UserPlanNavigator(this, viewModel.navigationEvent)
        return viewDataBinding.root
    }
}
