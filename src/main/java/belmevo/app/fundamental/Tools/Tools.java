package belmevo.app.fundamental.Tools;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class Tools {
}
