/*
 * Puts one adapter over every module's rows and rebuilds the whole row list whenever any module's
 * data changes.
 */
package belmevo.app.uikit.framework.module

import android.view.View
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.ViewCommonRecyclerWithLoadingEmptyBinding

/**
 * Shows the modules in one list, in their order, each through the binding of its view model's
 * class; the list follows each module's data, and its empty state shows while no module has rows.
 */
class ModuleRootBinding<VB : ViewCommonRecyclerWithLoadingEmptyBinding>(
    private val moduleBindings: Map<Class<out ModuleViewModel<*>>, ModuleBinding<*>>,
    private val animate: Boolean
) : ViewModelBinding<List<ModuleViewModel<*>>, VB>() {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binder: Binder, vm: List<ModuleViewModel<*>>, vb: VB) {
        val list = BinderItemList()
        // Every module's row layouts are registered before the adapter is attached, so any row
        // submitted later has a binding.
        moduleBindings.values.forEach { it.register(list) }
        vb.recyclerView.adapter = list
        if (!animate) {
            // No item animator means row changes appear without change animations.
            vb.recyclerView.itemAnimator = null
        }
        vm.forEach { module ->
            binder.observe(module.data) {
                // getValue throws NoSuchElementException when a module's class has no binding in
                // moduleBindings.
                val rows = vm.flatMap { (moduleBindings.getValue(it.javaClass) as ModuleBinding<ModuleViewModel<*>>).rows(it) }
                list.submitItems(rows)
                vb.empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                emptyArray()
            }
        }
    }
}
