/*
 * Turns the module's suggestion list into rows. register ties the dividing-line layout and the
 * menu-item layout to their bindings. rows emits a divider followed by one menu item per
 * suggestion string.
 */
package belmevo.app.ui.cooperate.module.petal.binding

import belmevo.app.ui.cooperate.module.petal.CooperateSearchPetalModuleViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.databinding.MenuItemBinding
import belmevo.app.uikit.framework.module.ModuleBinding

/**
 * The suggestions, under a dividing line, one row each; nothing while there are none.
 */
class CooperateSearchPetalBinding : ModuleBinding<CooperateSearchPetalModuleViewModel>() {
    override fun register(list: BinderItemList) {
        list.register(IdResources.viewCommonItemDividingLine, AlwaysSameItemCallback())
        list.register(IdResources.menuItem, object : ViewModelBinding<String, MenuItemBinding>() {
            override fun bind(binder: Binder, vm: String, vb: MenuItemBinding) {
                // Each row's model is the suggestion string itself, shown as its title.
                vb.title.text = vm
            }
        })
    }

    override fun rows(vm: CooperateSearchPetalModuleViewModel): List<BinderItem> {
        // A null list counts as empty, so then neither the divider nor any rows appear.
        val suggestions = vm.data.get().orEmpty()
        if (suggestions.isEmpty()) {
            return emptyList()
        }
        // For ["a", "b"] this gives three rows: the divider, "a" and "b".
        return listOf(BinderItem(IdResources.viewCommonItemDividingLine, null)) +
                suggestions.map { BinderItem(IdResources.menuItem, it) }
    }
}
