/*
 * The base draw state runs first and keeps its underline, and then its link color is replaced by
 * color.
 */
package belmevo.app.uikit.widget

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link drawn in color; a subclass may take its tap itself.
 */
open class LinkSpan(url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
