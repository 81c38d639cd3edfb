/*
 * Turns the search view model's matches into list rows of two layouts, each bound to its view
 * model so a click can fire navigation. rows is rebuilt from the view model's current data and
 * query, and the add row depends on both.
 */
package belmevo.app.ui.track.module.search.binding

import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.ui.track.R
import belmevo.app.ui.track.databinding.ItemTrackSearchAddTrackNoBinding
import belmevo.app.ui.track.databinding.ItemTrackSearchSmallTrackNoBinding
import belmevo.app.ui.track.module.search.TrackSearchModuleViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.framework.module.ModuleBinding

/**
 * Each row carries the view model whose navigation event its click fires, together with the text
 * it shows.
 */
private typealias Row = Pair<TrackSearchModuleViewModel, String>

/**
 * A row for each matching stored number, which opens its result page (10001), then, unless the
 * query is one of them, a row that adds the query as a new number (10005).
 */
class TrackSearchModuleBinding : ModuleBinding<TrackSearchModuleViewModel>() {
    override fun register(list: BinderItemList) {
        list.register(R.layout.item_track_search_small_track_no, object : ViewModelBinding<Row, ItemTrackSearchSmallTrackNoBinding>() {
            override fun bind(binder: Binder, vm: Row, vb: ItemTrackSearchSmallTrackNoBinding) {
                vb.trackNo.text = vm.second
                vb.root.setOnClickListener { vm.first.navigationEvent.navigate(10001, vm.second) }
            }
        })
        list.register(R.layout.item_track_search_add_track_no, object : ViewModelBinding<Row, ItemTrackSearchAddTrackNoBinding>() {
            override fun bind(binder: Binder, vm: Row, vb: ItemTrackSearchAddTrackNoBinding) {
                vb.trackNo.text = vm.second
                vb.action.text = AppTrackPTrackMainKeys.actionAdd.text
                vb.root.setOnClickListener { vm.first.navigationEvent.navigate(10005, vm.second) }
            }
        })
    }

    override fun rows(vm: TrackSearchModuleViewModel): List<BinderItem> {
        // Before any search the data may be null, which gives no rows.
        val numbers = vm.data.get().orEmpty()
        val rows = numbers.map { BinderItem(R.layout.item_track_search_small_track_no, Row(vm, it)) }
        // The in check is case-sensitive while matching ignores case: query abc with stored ABC
        // lists ABC and still offers to add abc.
        return if (vm.query.isEmpty() || vm.query in numbers) rows
        else rows + BinderItem(R.layout.item_track_search_add_track_no, Row(vm, vm.query))
    }
}
