package belmevo.app.ui.track.page.widgetconfig.utils;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class WidgetConfig {
}
