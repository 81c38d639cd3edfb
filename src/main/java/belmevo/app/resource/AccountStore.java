package belmevo.app.resource;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class AccountStore {
}
