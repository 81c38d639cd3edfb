/*
 * Shows each privacy-summary line in a simple_list_item_1 row. Each row's TextView gets a
 * LinkMovementMethod, so clickable spans in the line react to taps.
 */
package belmevo.app.ui.privacy

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The lines of the privacy summary; the links in them can be tapped.
 */
class SummaryAdapter(activity: Activity, items: Array<CharSequence?>) :
    ArrayAdapter<CharSequence?>(activity, android.R.layout.simple_list_item_1, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
}
