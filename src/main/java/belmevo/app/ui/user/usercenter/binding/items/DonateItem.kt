/*
 * Binds the donate row, a menu-item-with-circle layout, whose view model is only the click action
 * that UserCenterItems.donate hands it.
 */
package belmevo.app.ui.user.usercenter.binding.items

import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.MenuItemWithCircleBinding

/**
 * The user centre's row for donating; a tap runs the row's action.
 */
class DonateItem : ViewModelBinding<() -> Unit, MenuItemWithCircleBinding>() {
    /**
     * The title is fixed text; vm is only invoked, once for each tap anywhere on the row.
     */
    override fun bind(binder: Binder, vm: () -> Unit, vb: MenuItemWithCircleBinding) {
        vb.title.text = AppUserCenterPMainKeys.donate.text
        vb.root.setOnClickListener { vm() }
    }
}
