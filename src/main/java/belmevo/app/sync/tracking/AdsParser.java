package belmevo.app.sync.tracking;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class AdsParser {
}
