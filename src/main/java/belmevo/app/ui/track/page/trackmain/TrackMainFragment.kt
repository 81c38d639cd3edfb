/*
 * Builds the track main page by inflating its layout with a page-specific theme, binding the
 * layout to the view model through TrackMainBinding, and attaching a navigation handler to the
 * view model's navigation events. createViewModel supplies the model with a fresh
 * TrackBatchEditor, and createView receives that model.
 */
package belmevo.app.ui.track.page.trackmain

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.track.LabelIds
import belmevo.app.ui.track.databinding.PageTrackMainBinding
import belmevo.app.ui.track.page.trackmain.binding.TrackMainBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.ui.track.page.trackmain.viewmodel.edit.TrackBatchEditor
import belmevo.app.uikit.framework.toolbox.ViewModelFragment

class TrackMainFragment : ViewModelFragment<TrackMainViewModel>() {

    override fun createView(viewModel: TrackMainViewModel): View {
        // The page's views take LabelIds.trackMainTheme because the inflater is cloned into this
        // wrapper, while the activity's own theme is left unchanged.
        val themeChanger = ContextThemeWrapper(activity, LabelIds.trackMainTheme)
        val viewBinding = PageTrackMainBinding.inflate(layoutInflater.cloneInContext(themeChanger))
        TrackMainBinding().apply {
            bind(viewModel, viewBinding)
        }
        // The handler is built with the host activity, this fragment and the view model's
        // navigation event, and is not stored here.
        TrackMainNavigationUtils(requireActivity() as AppCompatActivity, this@TrackMainFragment, viewModel.navigationEvent)
        return viewBinding.root
    }

    override fun createViewModel(): TrackMainViewModel? {
        return TrackMainViewModel(TrackBatchEditor())
    }
}
