package belmevo.app.businesslayer.appindexing;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class IndexingService {
}
