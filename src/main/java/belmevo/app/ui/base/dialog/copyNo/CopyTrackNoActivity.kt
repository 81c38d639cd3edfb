/*
 * Builds its only view in code: a large, padded, selectable TextView holding the number. With no
 * "trackNo" extra, the text is empty.
 */
package belmevo.app.ui.base.dialog.copyNo

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the number of the "trackNo" extra, ready to be selected and copied.
 */
class CopyTrackNoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getStringExtra("trackNo")
            textSize = 24f
            // The padding is given in pixels, while textSize is given in sp.
            setPadding(48, 48, 48, 48)
            setTextIsSelectable(true)
        })
    }
}
