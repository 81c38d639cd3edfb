package belmevo.app.fundamental.Tools;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class TimeUtils {
}
