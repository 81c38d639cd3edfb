/*
 * Both calls only build a request through RequestFactory and add it to the shared ApiRequestQueue,
 * so results arrive later on the listeners. purchase fixes currency, platform and type to the
 * constants. validate wraps the caller's listener so that a code-0 reply updates the user before
 * the caller hears of it.
 */
package belmevo.app.backendpay.pay;

import com.android.volley.Response;

import belmevo.app.backendpay.model.BuyerSku;
import belmevo.app.backendpay.pay.model.PurchaseRequest;
import belmevo.app.backendpay.pay.model.PurchaseResponse;
import belmevo.app.backendpay.pay.model.ValidateRequest;
import belmevo.app.backendpay.pay.model.ValidateResponse;
import belmevo.app.backendpay.request.RequestFactory;
import belmevo.app.common.user.UserModelManager;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;

/**
 * Buys plans from the pay server: purchase creates the order, which the billing service's payment
 * page then pays; validate asks the server whether it was paid, and a paid order's membership
 * becomes the signed-in user's.
 */
public class PayManager {
    /** Prices are in US dollars (ISO 4217 numeric code). */
    public static final int CURRENCY = 840;
    /** Android, as in the plan list request. */
    private static final int PLATFORM = 2;
    /** A membership subscription. */
    private static final int TYPE = 1;

    private final RequestFactory requestFactory;
    private final ApiRequestQueue requestQueue;
    private final UserLoginManager userLoginManager;
    private final UserModelManager userModelManager;

    public PayManager(RequestFactory requestFactory, ApiRequestQueue requestQueue,
                      UserLoginManager userLoginManager, UserModelManager userModelManager) {
        this.requestFactory = requestFactory;
        this.requestQueue = requestQueue;
        this.userLoginManager = userLoginManager;
        this.userModelManager = userModelManager;
    }

    public void purchase(BuyerSku sku, ApiRequest.Listener<PurchaseResponse> listener,
                         Response.ErrorListener errorListener) {
        requestQueue.add(requestFactory.buildPurchaseRequest(
                new PurchaseRequest(sku.getSku(), sku.getName(), CURRENCY, PLATFORM, TYPE), listener, errorListener));
    }

    public void validate(String orderId, ApiRequest.Listener<ValidateResponse> listener,
                         Response.ErrorListener errorListener) {
        requestQueue.add(requestFactory.buildValidateRequest(new ValidateRequest(orderId), response -> {
            // Only code 0 changes the user. Any other code goes straight to the listener, and
            // failures go to errorListener without touching the user.
            if (response.getCode() == 0) {
                // The user is read with no null check, so validate expects someone to be signed
                // in.
                UserInfo user = userLoginManager.getUserModel();
                user.setBuyerMemberInfo(response.getData().getBuyerMemberInfo());
                // Observers of userModelManager hear of the new membership first, and the caller's
                // listener runs last, so it already sees the updated user.
                userModelManager.notifyUserModelUpdate(user);
            }
            listener.onResponse(response);
        }, errorListener));
    }
}
