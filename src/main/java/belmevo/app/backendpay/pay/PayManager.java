package belmevo.app.backendpay.pay;

/**
 * A service the application graph holds; nothing in the app calls on it yet.
 */
public class PayManager {
}
