/*
 * Builds the edit-memo screen on the base layout. The binding fills the views, the navigation
 * helper handles the view model's events, and the loading dialog binder follows the view model's
 * request handle.
 */
package belmevo.app.ui.track.page.editmemo

import android.view.KeyEvent
import android.view.View
import belmevo.app.ui.track.page.editmemo.binding.TrackEditMemoBinding
import belmevo.app.ui.track.page.editmemo.binding.TrackEditMemoNavigationUtils
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel
import belmevo.app.uikit.activityandfragment.dialog.loading.LoadingDialogBinder
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * The note, tag and shipment detail of a stored number (extras "trackNo", "from"). A save in flight
 * shows a loading dialog whose cancel (20003) cancels the save; back goes through onSubmit.
 */
class TrackEditMemoActivity : MVVMActivity<TrackEditMemoViewModel>() {

    override fun createContentView(viewModel: TrackEditMemoViewModel): View {
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        TrackEditMemoBinding().bind(viewModel, binding)
        // The helper is built for its effect on the event, and this activity keeps no reference to
        // it.
        TrackEditMemoNavigationUtils(this, viewModel.navigationEvent)
        LoadingDialogBinder(this, 20003, true, viewModel.requestHandle)
        return binding.root
    }

    override fun createViewModel(): TrackEditMemoViewModel {
        return TrackEditMemoViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and never reaches super, so the default finish is skipped and
        // what happens next is up to onSubmit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getViewModel().onSubmit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
