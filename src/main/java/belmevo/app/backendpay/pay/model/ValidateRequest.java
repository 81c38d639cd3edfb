/*
 * Its only field is the order id from PurchaseResponse, fixed at construction.
 */
package belmevo.app.backendpay.pay.model;

/**
 * Asks the pay server whether an order was paid.
 */
public class ValidateRequest {
    private final String orderId;

    public ValidateRequest(String orderId) {
        this.orderId = orderId;
    }
}
