package belmevo.app.businesslayer.fcm;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class FcmClient {
}
