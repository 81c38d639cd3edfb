/*
 * Inflates the partner layout, lets the subclass set up navigation, then binds the page through
 * the subclass's PartnerBinding. getWebView works only after createContentView has run.
 */
package belmevo.app.uikit.activityandfragment.partner

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import belmevo.app.uikit.R
import belmevo.app.uikit.activityandfragment.partner.binding.PartnerBinding
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.databinding.PageBasePartnerBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * A partner's web page (page_base_partner), bound by createBinding; onNavigationEvent sets up
 * what carries out the view model's navigation.
 */
abstract class BasePartnerActivity<VM : BasePartnerViewModel> : MVVMActivity<VM>() {
    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var page: PageBasePartnerBinding

    protected abstract fun createBinding(): PartnerBinding<VM>

    protected abstract fun onNavigationEvent(navigationEvent: NavigationEvent)

    fun getWebView(): WebView = page.webView

    override fun createContentView(viewModel: VM): View {
        page = DataBindingUtil.inflate(layoutInflater, R.layout.page_base_partner, null, false)
        // Navigation is set up before the binding attaches the web view client and the URL
        // observer.
        onNavigationEvent(viewModel.navigationEvent)
        createBinding().bind(viewModel, page)
        return page.root
    }
}
