/*
 * Supplies the module framework with the pieces of the stored-number search: the binding that
 * draws the rows, the view model class that filters numbers, and the navigator that turns row
 * clicks into page launches.
 */
package belmevo.app.ui.track.module.search

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.module.search.binding.TrackSearchModuleBinding
import belmevo.app.ui.track.module.search.binding.TrackSearchNavigationUtils
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.module.provider.ModuleProvider
import belmevo.app.uikit.utils.navigation.NavigationData

/**
 * The stored-number module; from is what the add page is told about where the number came from.
 */
class TrackSearchModuleProvider(private val from: Int) : ModuleProvider {
    override val order = 1

    override fun createModule(): ModuleBinding<out ModuleViewModel<*>> = TrackSearchModuleBinding()

    override fun getViewModelClass(): Class<out ModuleViewModel<*>> = TrackSearchModuleViewModel::class.java

    /**
     * from is handed only to the navigator, which puts it on the add page's intent.
     */
    override fun createNavigator(activity: AppCompatActivity, fragment: Fragment?, event: SingleUIEvent<NavigationData>) =
        TrackSearchNavigationUtils(activity, event, from)
}
