/*
 * A clickable span for one policy title in the privacy dialog's last line. When tapped, it opens
 * an in-app screen with a view intent, and the screen is chosen by the title's index. It colours
 * its text with the primary colour, read through the owning dialog fragment's activity, so that
 * fragment must be attached whenever the span is clicked or drawn.
 */
package belmevo.app.ui.privacy

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import belmevo.app.R
import belmevo.app.resource.keys.CommonStrings
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.utils.ToastUtils

class PolicyLinkSpan(
    private val item: IndexedValue<String>,
    private val fragment: PrivacyAgreementDialogFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val result = runCatching {
            // Index 0 is the first title in the fragment's list and index 1 is the second; any
            // other index does nothing.
            when (item.index) {
                0 -> {
                    // Because runCatching is inline, this return leaves onClick itself, so a
                    // detached fragment gives neither a screen nor a toast.
                    val activity = fragment.activity ?: return
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "belmevo://about.parcelapp.example/licensing"
                            )
                        )
                    )
                }
                1 -> {
                    val activity = fragment.activity ?: return
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "belmevo://about.parcelapp.example/privacy"
                            )
                        )
                    )
                }
            }
        }
        // Any exception from starting the activity, such as no handler for the URI, ends in a
        // generic error toast.
        if (result.exceptionOrNull() != null) {
            ToastUtils.show(CommonStrings.GENERAL_ERROR.text)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        val activity = fragment.activity!!
        ds.linkColor = DisplayUtils.getColor(
            activity,
            R.color.color_primary
        )
        // The super call copies linkColor into the paint and adds the underline, so the colour
        // must be set before it.
        super.updateDrawState(ds)
    }
}
