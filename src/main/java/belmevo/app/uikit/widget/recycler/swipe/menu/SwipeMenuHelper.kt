/*
 * attach builds one ItemTouchHelper callback and attaches it to the list. The callback looks up
 * the row's view type in groups to decide the swipe directions, paint the background and run the
 * action. clear detaches the returned helper, and update attaches it again.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe actions on the rows of a list, by row view type.
 */
object SwipeMenuHelper {
    fun attach(recyclerView: RecyclerView, groups: Map<Int, SwipeMenuGroup>): ItemTouchHelper {
        // One Paint is shared by every draw of this helper, and its color is set before each
        // rectangle.
        val paint = Paint()
        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(rv: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                // Row types without a group get no flags, so they cannot be swiped. Drag flags are
                // always 0.
                val group = groups[holder.itemViewType] ?: return 0
                val left = if (group.left.isEmpty()) 0 else ItemTouchHelper.LEFT
                val right = if (group.right.isEmpty()) 0 else ItemTouchHelper.RIGHT
                return makeMovementFlags(0, left or right)
            }

            override fun onMove(rv: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                val position = holder.adapterPosition
                // getValue cannot miss here, because only types with a group were given swipe
                // flags.
                val group = groups.getValue(holder.itemViewType)
                // The row comes back unless the action takes it off the list.
                recyclerView.adapter?.notifyItemChanged(position)
                // The swiped side's list is not empty, because that direction was enabled only
                // when it had entries.
                if (direction == ItemTouchHelper.LEFT) group.left[0].onAction(position) else group.right[0].onAction(position)
            }

            override fun onChildDraw(c: Canvas, rv: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                                     actionState: Int, isCurrentlyActive: Boolean) {
                val group = groups[holder.itemViewType]
                if (group != null && dX != 0f) {
                    val view = holder.itemView
                    paint.color = if (dX < 0) group.left[0].backgroundColor else group.right[0].backgroundColor
                    // Covers the gap the row leaves. With the row spanning 0 to 1080 and dX -200,
                    // the rectangle spans 880 to 1080; with dX 150, it spans 0 to 150.
                    val left = if (dX < 0) view.right + dX else view.left.toFloat()
                    c.drawRect(left, view.top.toFloat(), left + Math.abs(dX), view.bottom.toFloat(), paint)
                }
                // Runs after the rectangle is drawn, so the base class draws the row, moved by dX,
                // on top of it.
                super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive)
            }
        })
        helper.attachToRecyclerView(recyclerView)
        return helper
    }

    fun clear(helper: ItemTouchHelper) = helper.attachToRecyclerView(null)

    /**
     * attachToRecyclerView does nothing when the helper is already on this list, so this call only
     * has an effect after clear.
     */
    fun update(helper: ItemTouchHelper, recyclerView: RecyclerView) = helper.attachToRecyclerView(recyclerView)
}
