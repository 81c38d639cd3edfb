/*
 * Carries only orderId, the key that validate later sends back to the server.
 */
package belmevo.app.backendpay.pay.model;

/**
 * The order the pay server created for a purchase; it stays unpaid until the payment is made.
 */
public class PurchaseResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
