package belmevo.app.common.user;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class AccountApi {
}
