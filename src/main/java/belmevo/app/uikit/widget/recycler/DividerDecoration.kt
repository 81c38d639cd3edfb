/*
 * Replaces the default divider with a solid drawable in the theme's colorControlHighlight, which
 * it reads through DisplayUtils.getAttrColor.
 */
package belmevo.app.uikit.widget.recycler

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import belmevo.app.uikit.utils.DisplayUtils

/**
 * A band of size pixels between the rows of a list laid out in orientation.
 */
class DividerDecoration(context: Context, orientation: Int, size: Int) : DividerItemDecoration(context, orientation) {
    init {
        setDrawable(GradientDrawable().apply {
            setColor(DisplayUtils.getAttrColor(context, android.R.attr.colorControlHighlight))
            // Both sides get size because the base decoration takes a vertical list's divider
            // height and a horizontal list's divider width from the drawable's intrinsic size.
            setSize(size, size)
        })
    }
}
