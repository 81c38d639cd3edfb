package belmevo.app.ui.widget;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class WidgetProvider {
}
