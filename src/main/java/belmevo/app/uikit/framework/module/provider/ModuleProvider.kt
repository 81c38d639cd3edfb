/*
 * Declares what each page module must provide: its sort key, its row binding, the class of its
 * view model, and a navigator for that view model's navigation events.
 */
package belmevo.app.uikit.framework.module.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler

/**
 * Makes one module of a page: its view model (of getViewModelClass, made with no arguments), its
 * binding and its navigator. Modules stand in the page in the order of their providers' order.
 */
interface ModuleProvider {
    /**
     * Providers are sorted ascending by this value, so a lower order appears earlier on the page.
     */
    val order: Int

    fun createModule(): ModuleBinding<out ModuleViewModel<*>>

    /**
     * This class keys both the binding map and the navigator lookup, and it needs a no-argument
     * constructor because it is created by reflection.
     */
    fun getViewModelClass(): Class<out ModuleViewModel<*>>

    /**
     * The navigator receives the module view model's navigationEvent and handles requests on
     * activity.
     */
    fun createNavigator(activity: AppCompatActivity, fragment: Fragment?, event: SingleUIEvent<NavigationData>): NavigationHandler
}
