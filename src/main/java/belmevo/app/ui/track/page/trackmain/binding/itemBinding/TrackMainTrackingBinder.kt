/*
 * Binds a row's tracking sublayout by observing the item view model's tracking model and redrawing
 * on each emission. A present model is turned into display info through TrackingDisplay and gets a
 * click handler. A click navigates to destination 10001 with the tracking number, but only while
 * the main view model has no selection.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.view.View
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.databinding.ItemTrackMainLoadingBinding
import belmevo.app.ui.track.model.display.TrackingDisplay
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

class TrackMainTrackingBinder : ViewModelBinding<TrackMainItemViewModel, ItemTrackMainLoadingBinding>(

) {
    private fun onItemClick(viewModel: TrackMainItemViewModel, trackingItem: TrackingDALModel, v: View) {
        // While the main list has a selection, a tap here navigates nowhere.
        if (!viewModel.mainViewModel.hasSelection()) {
            viewModel.mainViewModel.navigationEvent.navigate(10001, trackingItem.trackNo)
        }
    }

    private fun bindTrackingItem(vb: ItemTrackMainLoadingBinding, viewModel: TrackMainItemViewModel, trackingItem: TrackingDALModel?): Array<Binder> {
        // A null model clears the info and click handler a reused row had.
        if (trackingItem == null) {
            vb.setTrackingInfo(null)
            vb.setOnItemClick(null)
            return emptyArray()
        }

        // Display info is rebuilt from the current model on every emission, so the row follows
        // each update.
        vb.setTrackingInfo(TrackingDisplay.buildTrackingInfo(trackingItem))
        vb.setOnItemClick { onItemClick(viewModel, trackingItem, it) }
        return emptyArray()
    }

    override fun bind(binder: Binder, viewModel: TrackMainItemViewModel, vb: ItemTrackMainLoadingBinding) {
        // The observation lives on the binder that TrackMainItemBinder unbinds when the row is
        // released.
        binder.observe(viewModel.dalModel) {
            bindTrackingItem(vb, viewModel, it)
        }
    }
}
