/*
 * start and reset both cancel any pending tick, set the remaining seconds and run the tick at
 * once. The tick reposts itself every second while seconds remain, so only one chain of ticks runs
 * at a time.
 */
package belmevo.app.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import belmevo.app.resource.keys.LabelStrings

/**
 * A send-code control: hidden until started or reset; once started it counts the seconds down and
 * stays off; at the end (or on reset) it offers a resend.
 */
class CountDownView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var secondsLeft = 0
    private val tick = object : Runnable {
        override fun run() {
            isEnabled = secondsLeft <= 0
            text = if (secondsLeft > 0) "${secondsLeft}s" else LabelStrings.resend.text
            // The test uses the value from before the decrement. For example, start(3000) shows
            // 3s, 2s and 1s, and about three seconds after the start it shows the resend label and
            // enables the control again.
            if (secondsLeft-- > 0) postDelayed(this, 1000)
        }
    }

    fun start(millis: Int) {
        visibility = VISIBLE
        removeCallbacks(tick)
        // Only whole seconds count: 2500 gives 2, and anything under 1000 shows the resend label
        // at once.
        secondsLeft = millis / 1000
        tick.run()
    }

    fun reset() {
        visibility = VISIBLE
        removeCallbacks(tick)
        secondsLeft = 0
        tick.run()
    }
}
