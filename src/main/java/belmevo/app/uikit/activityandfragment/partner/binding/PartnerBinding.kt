/*
 * Connects the web view to the view model in both directions: outgoing links are decided by the
 * view model, and incoming URLs arrive through its event.
 */
package belmevo.app.uikit.activityandfragment.partner.binding

import android.webkit.WebView
import android.webkit.WebViewClient
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.PageBasePartnerBinding

/**
 * Binds a partner page's web view: it loads the view model's URLs and hands it each link.
 */
open class PartnerBinding<VM : BasePartnerViewModel> : ViewModelBinding<VM, PageBasePartnerBinding>() {
    override fun bind(binder: Binder, vm: VM, vb: PageBasePartnerBinding) {
        vb.webView.webViewClient = object : WebViewClient() {
            // Only the String form is overridden; the platform's request-based form forwards to it
            // by default.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = vm.shouldOverrideUrl(url)
        }
        // A null event value loads nothing.
        binder.observe(vm.openUrlEvent) { url ->
            url?.let { vb.webView.loadUrl(it) }
            arrayOf()
        }
    }
}
