/*
 * Sets up one Google Analytics tracker on first use and sends events through it. In debug builds
 * events go to the Logger instead. An optional dedupe key suppresses repeated identical events.
 */
package belmevo.app.fundamental.analytics

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import belmevo.app.fundamental.contextutil.AppContextHolder

object Analytics {


    val tracker: Tracker

    private val recentEventHashes = LinkedHashSet<Int>()

    init {
        val context = AppContextHolder.getContext()
        val ga = GoogleAnalytics.getInstance(context)
        // The held context is cast to Application, so it must be the application object or
        // initialisation throws.
        ga.enableAutoActivityReports(context as Application)
        tracker = ga.newTracker("UA-XXXXXXXX-X").apply {
            enableAdvertisingIdCollection(true)
            enableAutoActivityTracking(false)
            enableExceptionReporting(false)
        }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        if (userId != null) {
            tracker.set("&uid", userId)
        }
    }

    @JvmStatic
    fun sendEvent(category: String, action: String?, label: String, value: Long = 0, dedupeKey: Int? = null) {
        if (dedupeKey != null) {
            // The key, category, action, label and value are hashed together, and add returns
            // false for a hash already seen; for example, a second call with key 5 and the same
            // fields returns early. Entries are only ever added, so a repeat stays suppressed for
            // the life of the process.
            if (!recentEventHashes.add("${dedupeKey}-${category}-${action}-${label}-${value}".hashCode())) {
                // 最近有了
                return
            }
        }
        if (Logger.isDebug()) {
            Logger.logEvent(category, action, label, value)
        } else {
            val eb = HitBuilders.EventBuilder()
            eb.setCustomMetric(4, 17.0f)
            eb.setCategory(category)
            if (action != null) {
                eb.setAction(action)
            }
            tracker.send(eb.setLabel(label).setValue(value).build())
        }
    }
}
