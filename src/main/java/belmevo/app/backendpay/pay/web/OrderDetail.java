package belmevo.app.backendpay.pay.web;

/**
 * A pay server model; the membership pages fill it in.
 */
public class OrderDetail {
}
