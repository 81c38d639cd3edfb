package belmevo.app.fundamental.NetworkCommunication;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class NetworkClient {
}
