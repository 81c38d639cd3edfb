/*
 * Hosts the track result page by applying an edge-to-edge window, inflating the page layout and
 * binding it to a TrackResultViewModel. TrackResultNavigationUtils serves the view model's
 * navigationEvent, and a DialogLauncher shows TrackResultDialog under code 20009 in response to
 * viewModel.dialogRequest.
 */
package belmevo.app.ui.track.page.trackresult

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableField
import belmevo.app.ui.track.databinding.PageTrackResultBinding
import belmevo.app.ui.track.page.trackresult.binding.TrackResultBindings
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.uikit.activityandfragment.dialog.launcher.DialogLauncher
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackResultActivity : MVVMActivity<TrackResultViewModel>() {
    private fun setImmersiveWindow() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are set before super.onCreate runs. The layout then draws under the
        // status bar, while the window paints the system bar backgrounds.
        setImmersiveWindow()
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(viewModel: TrackResultViewModel): View {
        val binding = PageTrackResultBinding.inflate(layoutInflater)
        TrackResultBindings().bind(viewModel, binding)

        TrackResultNavigationUtils(this, viewModel.navigationEvent)
        DialogLauncher(this, TrackResultDialog::class.java, 20009, Bundle(), arrayOf<ObservableField<*>>(viewModel.dialogRequest))

        return binding.root
    }

    override fun createViewModel(): TrackResultViewModel {
        return TrackResultViewModel()
    }
}
