package belmevo.app.backendpay.pay.model;

/**
 * A pay server model; the membership pages fill it in.
 */
public class ValidateResponse {
}
