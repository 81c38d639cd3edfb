/*
 * Hosts a WebView built in code. It loads the "url" argument when the view is created and routes
 * every link the page follows through an overridable hook.
 */
package belmevo.app.uikit.activityandfragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * A web page that opens the argument "url"; each link it follows goes first to shouldOverrideUrl.
 */
open class BaseWebFragment : Fragment() {
    private lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new WebView is made each time onCreateView runs; loadUrl may only be called after
        // that, because webView is first set here.
        webView = WebView(requireContext())
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = shouldOverrideUrl(view, url)
        }
        // requireArguments throws when no arguments were set; a missing "url" just leaves the page
        // blank.
        requireArguments().getString("url")?.let { webView.loadUrl(it) }
        return webView
    }

    fun loadUrl(url: String) = webView.loadUrl(url)

    /**
     * True when the link is handled here; false lets the page follow it.
     */
    protected open fun shouldOverrideUrl(view: WebView, url: String): Boolean = false
}
