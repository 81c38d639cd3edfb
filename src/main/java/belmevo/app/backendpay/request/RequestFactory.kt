/*
 * Builds Volley ApiRequest objects for the pay backend's calls. Each builder logs a line, takes
 * its endpoint from PayConfiguration, wraps the parameters in ApiParams, and hands ApiRequest the
 * response type, the two listeners and the configuration. Calls that return lists pass a Gson
 * TypeToken type, and the others pass a Class.
 */
package belmevo.app.backendpay.request

import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import belmevo.app.backendpay.PayConfiguration
import belmevo.app.backendpay.model.BuyerSku
import belmevo.app.backendpay.model.PaymentPlan
import belmevo.app.backendpay.pay.model.PurchaseRequest
import belmevo.app.backendpay.pay.model.PurchaseResponse
import belmevo.app.backendpay.pay.model.ValidateRequest
import belmevo.app.backendpay.pay.model.ValidateResponse
import belmevo.app.backendpay.pay.web.OrderDetail
import belmevo.app.core.network.volley.request.ApiParams
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.fundamental.analytics.Logger

/**
 * The configuration is only read for endpoints here and is passed on to each request.
 */
class RequestFactory(private val payConfiguration: PayConfiguration) {

    companion object {
        private val TAG = RequestFactory::class.java.name
    }

    fun buildPurchaseRequest(
        requestModel: PurchaseRequest,
        listener: ApiRequest.Listener<PurchaseResponse>?,
        errorListener: Response.ErrorListener?
    ): ApiRequest<PurchaseResponse> {
        Logger.info(TAG, "构造创建支付记录请求")
        val api = payConfiguration.purchaseApi
        // The purchase always sends exactly one SKU with quantity 1, under the key q.
        val skuList: List<Map<String, Any>> = listOf(
            mapOf("sku" to requestModel.sku, "q" to 1, "name" to requestModel.name)
        )
        val params: Map<String, Any> = mapOf(
            "currency" to requestModel.currency,
            "platform" to requestModel.platform,
            "type" to requestModel.type,
            "skuList" to skuList
        )
        val apiParams = ApiParams(api, params)
        return ApiRequest(
            apiParams,
            PurchaseResponse::class.java,
            listener,
            errorListener,
            payConfiguration
        )
    }

    /**
     * Unlike the purchase builder, this returns ApiRequest<*>, so callers don't see the
     * ValidateResponse type in the return value.
     */
    fun buildValidateRequest(
        model: ValidateRequest,
        listener: ApiRequest.Listener<ValidateResponse>?,
        errorListener: Response.ErrorListener?
    ): ApiRequest<*>{
        Logger.info(TAG, "构造校验数据请求")
        val api = payConfiguration.validateApi
        // The ValidateRequest model itself is the parameter object, not a map built here.
        val apiParams = ApiParams(api,model)
        return ApiRequest(
            apiParams,
            ValidateResponse::class.java,
            listener,
            errorListener,
            payConfiguration
        )
    }

    fun buildOrderDetailRequest(
        orderId : String,
        listener: ApiRequest.Listener<OrderDetail>,
        errorListener: Response.ErrorListener?
    ): ApiRequest<OrderDetail>{
        Logger.info(TAG, "构造获取订单详情请求")
        val api = payConfiguration.orderDetailApi
        // The order id goes under the capitalised key OrderId.
        val apiParams = ApiParams(api, mapOf("OrderId" to orderId))
        return ApiRequest(
            apiParams,
            OrderDetail::class.java,
            listener,
            errorListener,
            payConfiguration
        )
    }

    fun buildUserSubscriptionRequest(
        listener: ApiRequest.Listener<List<PaymentPlan>>?,
        errorListener: Response.ErrorListener?
    ) : ApiRequest<*>{
        Logger.info(TAG, "构造获取当前用户的订阅列表请求")
        val api = payConfiguration.userSubscriptionApi
        // This call adds no parameters of its own, so the map is empty.
        val apiParams = ApiParams(api, HashMap<String, Any>())
        return ApiRequest(
            apiParams,
            object : TypeToken<List<PaymentPlan>>() {}.type,
            listener,
            errorListener,
            payConfiguration
        )
    }

    fun buildBuyerSkuListRequest(
        currency: Int,
        listener: ApiRequest.Listener<List<BuyerSku>>?,
        errorListener: Response.ErrorListener?
    ): ApiRequest<*>{
        Logger.info(TAG, "构造获取买家会员商品信息请求")
        val api = payConfiguration.buyerSkuListApi
        // Besides the caller's currency, userPlatformType is always sent as 2.
        val apiParams = ApiParams(api, mapOf("currency" to currency, "userPlatformType" to 2))
        return ApiRequest(
            apiParams,
            object : TypeToken<List<BuyerSku>>() {}.type,
            listener,
            errorListener,
            payConfiguration
        )
    }


}
