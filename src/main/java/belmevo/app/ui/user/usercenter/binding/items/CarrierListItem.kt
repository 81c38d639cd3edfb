/*
 * Binds the carrier-list row, a menu-item-more layout, whose view model is only the click action
 * that UserCenterItems.carrierList hands it.
 */
package belmevo.app.ui.user.usercenter.binding.items

import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.MenuItemMoreBinding

/**
 * The user centre's row for the carrier list; a tap runs the row's action.
 */
class CarrierListItem : ViewModelBinding<() -> Unit, MenuItemMoreBinding>() {
    /**
     * The title is fixed text; vm is only invoked, once for each tap anywhere on the row.
     */
    override fun bind(binder: Binder, vm: () -> Unit, vb: MenuItemMoreBinding) {
        vb.title.text = AppUserCenterPMainKeys.carrierList.text
        vb.root.setOnClickListener { vm() }
    }
}
