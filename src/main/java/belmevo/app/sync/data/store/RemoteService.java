package belmevo.app.sync.data.store;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class RemoteService {
}
