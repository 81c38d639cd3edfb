/*
 * Plugs the search-suggestion module into the module framework with order 4. On each call it hands
 * over a new CooperateSearchPetalBinding, the CooperateSearchPetalModuleViewModel class or a
 * navigator.
 */
package belmevo.app.ui.cooperate.module.petal

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.cooperate.module.petal.binding.CooperateSearchPetalNavigationUtils
import belmevo.app.ui.cooperate.module.petal.binding.CooperateSearchPetalBinding
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.module.provider.ModuleProvider
import belmevo.app.uikit.utils.navigation.NavigationData

class CooperateSearchPetalModuleProvider : ModuleProvider {

    override val order = 4

    override fun createModule(): ModuleBinding<out ModuleViewModel<*>> {
        return CooperateSearchPetalBinding()
    }

    override fun getViewModelClass(): Class<out ModuleViewModel<*>> {
        return CooperateSearchPetalModuleViewModel::class.java
    }

    override fun createNavigator(
            activity: AppCompatActivity,
            fragment: Fragment?,
            event: SingleUIEvent<NavigationData>,
    ): CooperateSearchPetalNavigationUtils {
        // The navigator is built from the activity and event only; the fragment argument is not
        // passed on.
        return CooperateSearchPetalNavigationUtils(activity, event)
    }
}
