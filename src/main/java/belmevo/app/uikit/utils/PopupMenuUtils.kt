/*
 * Shows a popup menu built from a list of items and maps each tap back to the item at the same
 * list position.
 */
package belmevo.app.uikit.utils

import android.view.View
import android.widget.PopupMenu

/**
 * A popup menu of texts at an anchor view; a tap runs the item's action.
 */
object PopupMenuUtils {
    class Item(val text: String?, val onClick: () -> Unit)

    fun show(anchor: View, items: List<Item>) {
        val popup = PopupMenu(anchor.context, anchor)
        /**
         * The list index serves as both item id and order, so items[it.itemId] finds the tapped
         * item.
         */
        items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.text) }
        popup.setOnMenuItemClickListener {
            items[it.itemId].onClick()
            // Returning true marks the tap as handled.
            true
        }
        popup.show()
    }
}
