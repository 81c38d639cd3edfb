package belmevo.app.commonbusinesslayer.auth;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class AccountManager {
}
