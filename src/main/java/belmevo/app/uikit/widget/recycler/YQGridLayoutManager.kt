/*
 * Adds the extra insets to each padding getter, which the grid reads when it places rows, so items
 * move inward while the list keeps its own padding.
 */
package belmevo.app.uikit.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager whose content can be inset from the list's edges.
 */
class YQGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    /** Insets the items by these pixels on top of the list's own padding. */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        // Requests a new layout so that the changed insets also apply to rows already on screen.
        requestLayout()
    }

    /**
     * For example, a list padding of 8 and a content padding of 16 on the left put the first
     * column 24 pixels from the list's left edge.
     */
    override fun getPaddingLeft() = super.getPaddingLeft() + left

    override fun getPaddingTop() = super.getPaddingTop() + top

    override fun getPaddingRight() = super.getPaddingRight() + right

    override fun getPaddingBottom() = super.getPaddingBottom() + bottom

    /** An item's binding that tells how many spans the item takes. */
    interface SpanSizeProvider {
        fun getSize(): Int
    }
}
