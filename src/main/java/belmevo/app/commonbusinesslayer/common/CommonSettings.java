package belmevo.app.commonbusinesslayer.common;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class CommonSettings {
}
