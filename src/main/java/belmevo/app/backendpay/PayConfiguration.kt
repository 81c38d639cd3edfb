/*
 * Holds the pay module's settings and, at construction, builds the five pay API endpoints. Each
 * endpoint uses the same base URL plus call path and differs only in method name and version
 * string.
 */
package belmevo.app.backendpay

import belmevo.app.core.network.PayModuleConfig
import belmevo.app.core.network.volley.request.ApiEndpoint
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.configuration.ModuleConfiguration
import belmevo.app.fundamental.configuration.ModuleName
import belmevo.app.fundamental.configuration.PropertyName

@ModuleName("PayConfiguration")
class PayConfiguration : ModuleConfiguration(),PayModuleConfig {

    /**
     * Two minutes, in milliseconds.
     */
    @PropertyName("requestTimeout")
    override val requestTimeout: Int = 2 * 60 * 1000
    /**
     * 创建支付记录请求地址
     */
    val purchaseApi: ApiEndpoint
    /**
     * 校验数据请求地址
     */
    val validateApi: ApiEndpoint

    /**
     * 获取买家会员商品信息
     */
    val buyerSkuListApi: ApiEndpoint

    /**
     * 获取订阅列表
     */
    val userSubscriptionApi: ApiEndpoint

    /**
     * 获取订单详情
     */
    val orderDetailApi: ApiEndpoint


    private val baseUrl = "https://pay.parcel.example"

    @PropertyName("userCallPath")
    private val userCallPath: String = "/payapi"

    /**
     * Kotlin runs initializers in declaration order, so baseUrl and userCallPath, declared above,
     * are already set here, while requestRetryCount, declared below, is still 0.
     */
    init {
        Logger.init()
        purchaseApi = ApiEndpoint(buildApiUrl(), "purchase","a1.0")
        validateApi = ApiEndpoint(buildApiUrl(), "validate","a2.0")
        buyerSkuListApi = ApiEndpoint(buildApiUrl(), "GetBuyerSkuList","a1.0")
        userSubscriptionApi = ApiEndpoint(buildApiUrl(), "getUserSubscription","a1.0")
        orderDetailApi = ApiEndpoint(buildApiUrl(), "getOrderDetail","a1.0")

    }

    private fun buildApiUrl(): String {
        // The two parts are joined with no separator, so userCallPath must start with a slash.
        return "${baseUrl}${userCallPath}"
    }

    @PropertyName("requestRetryCount")
    private val requestRetryCount: Int = 1
}
