/*
 * Keeps the page's URL requests in one event, so only the binding touches the web view.
 */
package belmevo.app.uikit.activityandfragment.partner.viewmodel

import android.webkit.URLUtil
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * A partner's web page: the page loads each URL openUrlEvent carries. A link that is no web
 * address leaves the page through navigation 20001, which opens it for a result.
 */
open class BasePartnerViewModel : MVVMViewModel() {
    @JvmField
    val openUrlEvent = SingleUIEvent<String>()

    /**
     * Each call sets the event, so the page loads the URL again even when it repeats.
     */
    fun loadUrl(url: String) = openUrlEvent.set(url)

    /**
     * Empties the page before another URL opens on it.
     */
    fun reset() = loadUrl("about:blank")

    /**
     * True when the link leaves the page; a web address loads in place.
     */
    fun shouldOverrideUrl(url: String): Boolean {
        // http and https links stay in the web view; any other scheme is sent out through
        // navigation with the link as its data.
        if (URLUtil.isNetworkUrl(url)) return false
        navigationEvent.navigate(20001, url)
        return true
    }
}
