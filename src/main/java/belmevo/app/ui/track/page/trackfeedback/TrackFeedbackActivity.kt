/*
 * Shows the feedback title and a plain text view holding the number from the launching intent,
 * padded 16 dp on all sides but the bottom.
 */
package belmevo.app.ui.track.page.trackfeedback

import android.os.Bundle
import android.widget.TextView
import belmevo.app.resource.keys.V7TrackPResultKeys
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.utils.DisplayUtils

/**
 * Reporting a problem with the number in the extra "trackNo": the page shows the number.
 */
class TrackFeedbackActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = V7TrackPResultKeys.feedback.text
        setContentView(TextView(this).apply {
            // A missing extra leaves the text view empty.
            text = intent.getStringExtra("trackNo")
            setPadding(DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(16), 0)
        })
    }
}
