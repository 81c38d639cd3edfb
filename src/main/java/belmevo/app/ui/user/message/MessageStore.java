package belmevo.app.ui.user.message;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class MessageStore {
}
