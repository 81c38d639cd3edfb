package belmevo.app.commonbusinesslayer.carrier;

/**
 * A service the application graph holds (AppComponent); nothing in the app calls on it.
 */
public class CarrierGateway {
}
