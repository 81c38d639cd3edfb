/*
 * Hosts the tracking-number input screen. It inflates the shared base layout, binds it to a
 * TrackInputViewModel, and connects the view model's navigation events to a navigation helper. The
 * back key is routed through the view model instead of the default handling, and the soft keyboard
 * is hidden whenever the screen pauses.
 */
package belmevo.app.ui.track.page.trackinput

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import belmevo.app.ui.track.page.trackinput.binding.TrackInputBinding
import belmevo.app.ui.track.page.trackinput.binding.TrackInputNavigationUtils
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackInputActivity : MVVMActivity<TrackInputViewModel>() {

    override fun createContentView(viewModel: TrackInputViewModel): View {
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        // The binding and the navigation helper both take the same view model, so screen actions
        // and navigation requests go through one state holder.
        TrackInputBinding().bind(viewModel, binding)
        TrackInputNavigationUtils(this, viewModel.navigationEvent)
        return binding.root
    }

    override fun createViewModel(): TrackInputViewModel {
        return TrackInputViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends navigation code 1, the same code the view model emits after a
            // multi-number search succeeds. Returning true stops the default finish.
            getViewModel().navigationEvent.navigate(1)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden before super.onPause so it does not stay open over the next
        // screen.
        imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        super.onPause()
    }

}
