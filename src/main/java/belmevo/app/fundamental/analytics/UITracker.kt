/*
 * Logs a UI event through Logger.logEvent, passing its category twice, then null and 0.
 */
package belmevo.app.fundamental.analytics

/**
 * UI events that name only their category; the others go through UITracker2.
 */
object UITracker {
    fun trackEvent(category: String) = Logger.logEvent(category, null, category, 0)
}
