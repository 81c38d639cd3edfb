package belmevo.app.platform.net.client;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class ImageLoader {
}
