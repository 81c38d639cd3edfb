/*
 * Hosts a partner web page on the shared partner activity, with the partner binding and its own
 * view model. Navigation events from the page are handed to PostPonyNavigation, so this page
 * leaves and returns through the same handler as that page.
 */
package belmevo.app.ui.user.page.dhl

import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel
import belmevo.app.ui.user.page.postpony.PostPonyNavigation
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.uikit.activityandfragment.partner.binding.PartnerBinding
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * The DHL partner's page; its links leave, and their results come back, as on the PostPony page.
 */
class DHLWebActivity : BasePartnerActivity<DHLWebViewModel>() {
    override fun createBinding() = PartnerBinding<DHLWebViewModel>()

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        PostPonyNavigation(this, navigationEvent)
    }

    override fun createViewModel() = DHLWebViewModel()
}
