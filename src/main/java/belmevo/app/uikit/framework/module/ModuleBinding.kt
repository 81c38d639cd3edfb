package belmevo.app.uikit.framework.module

import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList

/**
 * Shows one module as rows of the page's list.
 */
abstract class ModuleBinding<VM : ModuleViewModel<*>> {
    /** Registers the bindings of the module's row layouts. */
    abstract fun register(list: BinderItemList)

    /** The rows that show the module's data now. */
    abstract fun rows(vm: VM): List<BinderItem>
}
