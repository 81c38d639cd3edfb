/*
 * Holds the plan list and one purchase in progress. onCreate loads the list once. buy asks
 * PayManager for an order and keeps the chosen plan and its order id, and onActivityResult uses
 * that pair when the payment page returns. buy must have succeeded before a 20001 result arrives,
 * because the check reads orderId and plan with !!. Server failures become messages through the
 * error-message manager; network failures show the generic network error.
 */
package belmevo.app.ui.user.page.userplan.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.Response
import belmevo.app.backendpay.model.BuyerSku
import belmevo.app.backendpay.pay.PayManager
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The plans the pay server sells, and the purchase of one: its order is made, the billing
 * service's payment page opened (20001), then the server asked whether the order was paid and
 * the result shown (20002); a success closes the page (5).
 */
class UserPlanViewModel : MVVMViewModel() {
    private val component = UserComponent.getInstance()
    val plans = ObservableField<List<BuyerSku>>()
    /**
     * Set only by a successful buy; its price is read back for the result dialog.
     */
    private var plan: BuyerSku? = null
    /**
     * The order the pay server made for plan; the later validate call names it.
     */
    private var orderId: String? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A code of 0 means success, and then data is the list; otherwise the code, message and
        // data become a localised message.
        component.requestQueue.add(component.requestFactory.buildBuyerSkuListRequest(PayManager.CURRENCY,
            ApiRequest.Listener { if (it.code == 0) plans.set(it.data) else messageEvent.show(message(it)) },
            Response.ErrorListener { messageEvent.showNetworkError() }))
    }

    fun buy(sku: BuyerSku) {
        component.payManager.purchase(sku, ApiRequest.Listener {
            if (it.code == 0) {
                plan = sku
                // Kept here across the trip to the payment page, since that page's result carries
                // only the request code.
                orderId = it.data.orderId
                navigationEvent.navigate(20001, orderId)
            } else {
                messageEvent.show(message(it))
            }
        }, Response.ErrorListener { messageEvent.showNetworkError() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Whatever the payment page answers, the pay server tells whether the order was paid.
            requestCode == 20001 -> component.payManager.validate(orderId!!, ApiRequest.Listener {
                // Success is code 0 from validate. MESSAGE stays null then, and PRICE_STRING
                // always comes from the plan that was bought.
                navigationEvent.navigate(20002, bundleOf("IS_SUCCEED" to (it.code == 0),
                    "MESSAGE" to if (it.code == 0) null else message(it), "PRICE_STRING" to plan!!.price))
            }, Response.ErrorListener { messageEvent.showNetworkError() })
            // Only action 1 from the result dialog, answered with RESULT_OK, closes the page. A
            // cancel, a null intent or any other action leaves it open.
            requestCode == 20002 && resultCode == Activity.RESULT_OK && data?.getIntExtra("ACTION_TYPE", 0) == 1 ->
                navigationEvent.navigate(5)
        }
    }

    /**
     * The data is passed only when it is a map, else null, so the manager never gets a list or
     * object payload.
     */
    private fun message(response: ApiResponse<*>) =
        component.errorMessageManager.resolveMessage(response.code, response.message, response.data as? Map<*, *>)
}
