package belmevo.app.backendpay.pay.model

/** A purchase of one plan (sku) as the pay server takes it. */
class PurchaseRequest(val sku: String, val name: String, val currency: Int, val platform: Int, val type: Int)
