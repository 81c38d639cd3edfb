package belmevo.app.fundamental.analytics

object UITracker2 {
    private val className = UITracker2::class.java.name

    // Only about one call in ten gets through, unless the debug flag is set.
    private fun shouldTrack(): Boolean {
        if (Logger.isDebug()) return true
        // Values run from 0 to 98, so 10 of 99 outcomes pass, about 10.1%.
        val dice = (Math.random() * 99).toInt()
        return dice < 10
    }

    fun trackEvent(category: String = "功能操作", action: String, label: String = action, value: Long = 0, enabled: Boolean = true) {
        if (!enabled || shouldTrack()) {
            Logger.logEvent(category, action, label, value)
        }
    }
}
