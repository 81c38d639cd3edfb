/*
 * Binds the row shown when the track main list has no packages: it fills a two-line tip and an
 * action label from resource keys, and a click logs an analytics event and asks the main view
 * model to navigate to destination 10005. Rows count as the same item only when their view models
 * are equal, and matched rows are never reported as changed.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.view.View
import belmevo.app.fundamental.analytics.UITracker2
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.ui.track.databinding.ItemTrackMainEmptyBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

class TrackMainAddBinder : ViewModelBinding<TrackMainViewModel, ItemTrackMainEmptyBinding>(), DiffCallback<TrackMainViewModel> {
    private fun onAddClick(mainViewModel: TrackMainViewModel, v: View) {
        UITracker2.trackEvent(action = "首页-添加单号", label = "Add now")
        mainViewModel.navigationEvent.navigate(10005)
    }

    override fun areItemsTheSame(a: TrackMainViewModel, b: TrackMainViewModel) = a == b


    override fun bind(binder: Binder, viewModel: TrackMainViewModel, vb: ItemTrackMainEmptyBinding) {

        // trimIndent strips the shared indentation and the blank first and last lines, so the tip
        // is the two key texts joined by one newline.
        vb.setTipText("""
            ${AppTrackPTrackMainKeys.listNoPackageDataTips.text}
            ${AppTrackPTrackMainKeys.listAddPackageDataTips.text}
        """.trimIndent())

        vb.setActionText(AppTrackPTrackMainKeys.actionAdd.text)
        vb.setOnActionClick { onAddClick(viewModel, it) }
    }

    /**
     * Always true, so a matched row reports unchanged content whatever the view model holds.
     */
    override fun areContentsTheSame(a: TrackMainViewModel, b: TrackMainViewModel) = true

}
