// Stand-in for the pay server, a billing service (not rebuilt): lists its plans, creates orders that stay unpaid, validates them as not paid unless a test marked them paid.
package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import billing.PayActivity;

/**
 * Orders are kept in memory by id, each with its plan and whether it was paid. No payment is made
 * here: only a test's own call to markPaid pays an order. The pay requests carry no account, so
 * the subscriptions are the plans of the paid orders made on this server.
 */
public class PayServer {
    /** The plans sold, in US dollars (ISO 4217 840); a paid one gives member level 4010. */
    private static final List<Map<String, Object>> PLANS = List.of(
            Map.of("sku", "member.month", "name", "Monthly membership", "price", "US$2.99", "currency", 840),
            Map.of("sku", "member.year", "name", "Yearly membership", "price", "US$29.99", "currency", 840));
    private static final int MEMBER_LEVEL = 4010;

    private final Map<String, Map<String, Object>> orderPlans = new LinkedHashMap<>();
    private final List<String> paidOrders = new ArrayList<>();

    void register(LocalServer server) {
        server.on("GetBuyerSkuList", this::skuList);
        server.on("purchase", this::purchase);
        server.on("validate", this::validate);
        server.on("getUserSubscription", param -> subscriptions());
    }

    /** For tests only: marks the order paid, as the billing service would once it is paid. */
    public synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** {"currency"}: the plans priced in that currency. */
    private Object skuList(JsonObject param) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : PLANS) {
            if (plan.get("currency").equals(param.get("currency").getAsInt())) {
                plans.add(plan);
            }
        }
        return plans;
    }

    /** {"currency", "platform", "type", "skuList": [{"sku", "q", "name"}]}: a new unpaid order. */
    private synchronized Object purchase(JsonObject param) {
        String sku = param.getAsJsonArray("skuList").get(0).getAsJsonObject().get("sku").getAsString();
        for (Map<String, Object> plan : PLANS) {
            if (plan.get("sku").equals(sku)) {
                String orderId = "order" + (orderPlans.size() + 1);
                orderPlans.put(orderId, plan);
                return Map.of("orderId", orderId);
            }
        }
        throw new LocalServer.Failure(-1, "Unknown plan " + sku);
    }

    /** {"orderId"}: the membership of a paid order; any other order is unpaid (the payment page's code). */
    private synchronized Object validate(JsonObject param) {
        if (!paidOrders.contains(param.get("orderId").getAsString())) {
            throw new LocalServer.Failure(PayActivity.UNPAID, "The payment was not completed.");
        }
        return Map.of("buyerMemberInfo", Map.of("memberLevel", MEMBER_LEVEL));
    }

    /** The plans of the paid orders. */
    private synchronized Object subscriptions() {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (String orderId : paidOrders) {
            plans.add(Map.of("name", orderPlans.get(orderId).get("name")));
        }
        return plans;
    }
}
