/*
 * Lists the partner's page addresses, each enum constant carrying one url.
 */
package belmevo.app.ui.user.page.dhl.binding

/**
 * The DHL partner's pages.
 */
enum class DHLUrl(val url: String) {
    HOME("https://dhl.parcel.example/")
}
