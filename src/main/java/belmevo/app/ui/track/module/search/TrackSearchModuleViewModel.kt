/*
 * Filters every stored number by the trimmed search text and publishes the matches as the module's
 * data.
 */
package belmevo.app.ui.track.module.search

import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchAwareViewModel
import belmevo.app.uikit.framework.module.ModuleViewModel

/**
 * The stored numbers that hold the query (ignoring case), and the query as a number to add.
 */
class TrackSearchModuleViewModel : ModuleViewModel<List<String>>(), SearchAwareViewModel {
    var query = ""
        private set

    override fun search(text: String?) {
        // Trimming makes a query of only spaces count as empty, which clears the results instead
        // of matching every number.
        query = text.orEmpty().trim()
        // Each search reads the whole store again with queryAll.
        data.set(if (query.isEmpty()) emptyList() else TrackComponent.getInstance().trackingStore.queryAll()
            .map { it.trackNo }.filter { it.contains(query, ignoreCase = true) })
    }
}
