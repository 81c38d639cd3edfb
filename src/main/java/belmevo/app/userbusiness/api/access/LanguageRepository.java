package belmevo.app.userbusiness.api.access;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class LanguageRepository {
}
