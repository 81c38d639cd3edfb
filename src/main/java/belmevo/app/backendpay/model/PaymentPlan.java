/*
 * Holds only the plan name, read through getName; nothing here sets it.
 */
package belmevo.app.backendpay.model;

/**
 * One of the user's subscriptions (getUserSubscription): the plan that was paid for.
 */
public class PaymentPlan {
    private String name;

    public String getName() {
        return name;
    }
}
