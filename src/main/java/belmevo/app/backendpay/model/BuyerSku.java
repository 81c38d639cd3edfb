package belmevo.app.backendpay.model;

/**
 * A pay server model; the membership pages fill it in.
 */
public class BuyerSku {
}
