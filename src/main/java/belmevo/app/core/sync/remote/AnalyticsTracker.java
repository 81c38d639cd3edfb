package belmevo.app.core.sync.remote;

/**
 * The app's remote API client: each method builds one server request, which the caller adds to
 * the AnalyticsSession.
 */
public class AnalyticsTracker {
}
