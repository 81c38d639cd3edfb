/*
 * Adapts a list of BinderItems to a RecyclerView. Each item's id serves as both view type and
 * layout, and the binding registered for that id sets up new rows and binds values to them. Each
 * row's Binder is undone before it is rebound or recycled. DiffUtil compares each new list with
 * the old one, so only changed rows are rebound.
 */
package belmevo.app.uikit.binding.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

/**
 * A list of data-bound rows: each item's layout is inflated through data binding and bound by the
 * binding registered for that layout.
 */
class BinderItemList : RecyclerView.Adapter<BinderItemList.Holder>() {
    /**
     * Keyed by layout id. Every id that appears in a submitted item must be registered before it
     * is shown, or getValue throws NoSuchElementException.
     */
    private val bindings = HashMap<Int, ViewModelBinding<Any?, ViewDataBinding>>()
    private var items: List<BinderItem> = emptyList()

    class Holder(val vb: ViewDataBinding) : RecyclerView.ViewHolder(vb.root) {
        var binder: Binder? = null
    }

    @Suppress("UNCHECKED_CAST")
    fun register(layoutId: Int, binding: ViewModelBinding<*, *>) {
        bindings[layoutId] = binding as ViewModelBinding<Any?, ViewDataBinding>
    }

    /**
     * Shows newItems; rows whose binding is a DiffCallback are kept and left unbound when it
     * calls them the same with the same content.
     */
    fun submitItems(newItems: List<BinderItem>) {
        val oldItems = items
        // Copied so that later changes to the caller's list don't reach the adapter; the diff
        // callback reads the new list through items.
        items = ArrayList(newItems)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = items.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val old = oldItems[oldPosition]
                val new = items[newPosition]
                // The ids must match first. Without a DiffCallback, the values are compared with
                // equals: two items with id 5 and equal values count as the same row.
                return old.id == new.id && diff(new)?.areItemsTheSame(old.value, new.value) ?: (old.value == new.value)
            }

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                diff(items[newPosition])?.areContentsTheSame(oldItems[oldPosition].value, items[newPosition].value) ?: false
        }).dispatchUpdatesTo(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun diff(item: BinderItem) = bindings[item.id] as? DiffCallback<Any?>

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            .also { bindings.getValue(viewType).initView(it) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A reused holder still carries its last binder, which is released before the new value is
        // bound.
        holder.binder?.unbind()
        val item = items[position]
        holder.binder = bindings.getValue(item.id).bind(item.value, holder.vb)
    }

    override fun onViewRecycled(holder: Holder) {
        holder.binder?.unbind()
        holder.binder = null
    }
}
