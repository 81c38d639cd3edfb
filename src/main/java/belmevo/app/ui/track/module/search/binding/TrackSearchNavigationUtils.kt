/*
 * Maps the search module's navigation codes to activity launches and returns false for any other
 * code, so that event counts as unhandled.
 */
package belmevo.app.ui.track.module.search.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.page.trackinput.TrackInputActivity
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * 10001 opens the result page of the number in data, 10005 the add page with it and from.
 */
class TrackSearchNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>, private val from: Int) :
    NavigationHandler(activity, event) {
    override fun handleNavigation(wrapper: NavigationWrapper, data: NavigationData): Boolean {
        val intent = when (data.code) {
            10001 -> Intent(wrapper.activity, TrackResultActivity::class.java)
            10005 -> Intent(wrapper.activity, TrackInputActivity::class.java)
                .putExtra("from", from)
            else -> return false
        }
        // Both intents carry the number as the trackNo extra; data must be a String or the cast
        // throws.
        wrapper.startIntent(intent.putExtra("trackNo", data.data as String))
        return true
    }
}
