/*
 * Binds the feedback row, a plain menu-item layout, whose view model is only the click action that
 * UserCenterItems.feedback hands it.
 */
package belmevo.app.ui.user.usercenter.binding.items

import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.MenuItemBinding

/**
 * The user centre's row for feedback; a tap runs the row's action.
 */
class FeedbackItem : ViewModelBinding<() -> Unit, MenuItemBinding>() {
    /**
     * The title is fixed text; vm is only invoked, once for each tap anywhere on the row.
     */
    override fun bind(binder: Binder, vm: () -> Unit, vb: MenuItemBinding) {
        vb.title.text = AppUserCenterPMainKeys.supportFeedback.text
        vb.root.setOnClickListener { vm() }
    }
}
