/*
 * Builds the email tracking screen. It inflates the shared base layout, lets
 * UserEmailTrackingBinding fill it from the view model, and attaches EmailTrackingNavigator to the
 * view model's navigationEvent. It then ties a loading dialog to the request fields the view model
 * reports, and createViewModel supplies a fresh UserEmailTrackingViewModel.
 */
package belmevo.app.ui.user.page.emailtracking

import android.view.View
import belmevo.app.ui.user.page.emailtracking.binding.EmailTrackingNavigator
import belmevo.app.ui.user.page.emailtracking.binding.UserEmailTrackingBinding
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserEmailTrackingActivity : MVVMActivity<UserEmailTrackingViewModel>() {
    override fun createContentView(data: UserEmailTrackingViewModel): View {
        val rootView = ActivityBaseBinding.inflate(layoutInflater)
        UserEmailTrackingBinding().bind(data, rootView)
        // The navigator instance is not stored; it is built only for the handling it sets up on
        // navigationEvent.
        EmailTrackingNavigator(this, data.navigationEvent)
        // The loading dialog watches every request field, including the verify and list requests
        // the view model adds to getAllObservables().
        LoadingDialogBinder(this, -1, false, *data.getAllObservables().toTypedArray())
        return rootView.root
    }

    override fun createViewModel(): UserEmailTrackingViewModel {
        return UserEmailTrackingViewModel()
    }
}
