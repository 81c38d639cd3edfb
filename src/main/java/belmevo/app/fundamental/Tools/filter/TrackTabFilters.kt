/*
 * Packs a tab's view model and archived flag into a DataPair, with the model first and the flag
 * second.
 */
package belmevo.app.fundamental.Tools.filter

import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel

/**
 * The data of a track list tab: the page's view model and whether the tab lists the archived
 * numbers.
 */
object TrackTabFilters {
    fun create(viewModel: TrackMainViewModel, archived: Boolean) = DataPair.of(viewModel, archived)
}
