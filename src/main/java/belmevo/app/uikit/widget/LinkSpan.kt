package belmevo.app.uikit.widget

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link drawn in color.
 */
class LinkSpan(url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
