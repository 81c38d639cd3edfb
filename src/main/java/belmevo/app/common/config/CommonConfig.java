package belmevo.app.common.config;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class CommonConfig {
}
