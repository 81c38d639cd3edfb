/*
 * A partner web screen built on BasePartnerActivity. It supplies its own binding and view model
 * and sends navigation events to PostPonyNavigation. When the activity is reused with a new
 * intent, it reads the redirect query parameter from the intent's URI and loads it in the web
 * view.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.webkit.URLUtil
import belmevo.app.ui.user.page.postpony.binding.PostPonyWebBinding
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.uikit.activityandfragment.partner.binding.PartnerBinding
import belmevo.app.uikit.utils.navigation.NavigationEvent

class PostPonyWebActivity : BasePartnerActivity<PostPonyWebViewModel>() {
    override fun createBinding(): PartnerBinding<PostPonyWebViewModel> =
        PostPonyWebBinding()

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        // A new PostPonyNavigation is built on each callback and is not stored.
        PostPonyNavigation(this, navigationEvent)
    }

    override fun createViewModel(): PostPonyWebViewModel =
        PostPonyWebViewModel()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.data?.getQueryParameter("redirect")
        if (url?.isNotEmpty() == true && URLUtil.isNetworkUrl(url)) {
            getWebView().loadUrl(url)
        }
    }
}
