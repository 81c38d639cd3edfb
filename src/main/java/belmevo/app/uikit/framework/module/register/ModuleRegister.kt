/*
 * Collects a page's module providers in order and builds three things from them in step: a binding
 * per view model class, one view model per provider, and a navigator per view model.
 */
package belmevo.app.uikit.framework.module.register

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.module.provider.ModuleProvider

/**
 * The modules of one page, registered by the module configurations as the application loads them.
 */
class ModuleRegister {
    private val providers = ArrayList<ModuleProvider>()

    fun register(provider: ModuleProvider) {
        providers.add(provider)
        // The list is re-sorted after every add; sortBy is stable, so providers with equal order
        // keep their registration order.
        providers.sortBy { it.order }
    }

    /**
     * Keyed by view model class, so when two providers share a class the later one's binding wins.
     */
    fun buildBindings(): Map<Class<out ModuleViewModel<*>>, ModuleBinding<*>> =
        providers.associate { it.getViewModelClass() to it.createModule() }

    /**
     * Creates each view model by reflection, which throws if its class has no no-argument
     * constructor.
     */
    fun buildModuleViewModels(activity: Activity): List<ModuleViewModel<*>> =
        providers.map { it.getViewModelClass().getDeclaredConstructor().newInstance() }

    /**
     * Gives each module its navigator, made by its provider on the page activity.
     */
    fun bindModules(activity: Activity, moduleViewModels: List<ModuleViewModel<*>>) {
        // Each view model is matched to the first provider with its exact class, and first throws
        // if none matches; activity must be an AppCompatActivity or the cast fails, and fragment
        // is always null here.
        moduleViewModels.forEach { vm ->
            providers.first { it.getViewModelClass() == vm.javaClass }
                .createNavigator(activity as AppCompatActivity, null, vm.navigationEvent)
        }
    }
}
