package belmevo.app.platform.net.client.page;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class PageLoader {
}
