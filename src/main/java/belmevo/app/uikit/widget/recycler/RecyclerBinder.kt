/*
 * itemList serves directly as the list's adapter, and the layout manager is installed first.
 * Calling this again replaces both.
 */
package belmevo.app.uikit.widget.recycler

import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.binding.list.BinderItemList

/**
 * Shows the rows of itemList in this list, laid out by layoutManager.
 */
fun RecyclerView.binder(itemList: BinderItemList, layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    adapter = itemList
}
