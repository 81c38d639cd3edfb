/*
 * Opens a partner web view at the DHL home page and reopens it at an authorization URL. When the
 * authorization screen returns OK with a non-empty AUTHORIZE_URL extra, it resets and publishes
 * that URL through openUrlEvent.
 */
package belmevo.app.ui.user.page.dhl.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.ui.user.page.dhl.binding.DHLUrl
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

class DHLWebViewModel : BasePartnerViewModel() {
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // The home URL is queued on every call, before the base class handles the bundle; the base
        // result is returned unchanged.
        loadUrl(DHLUrl.HOME.url)
        return super.handleArguments(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20001: result of the authorization page
        if (requestCode == 20001) {
            if (resultCode == Activity.RESULT_OK) {
                var url = data?.getStringExtra("AUTHORIZE_URL")
                if (!url.isNullOrEmpty()) {
                    reset()
                    openUrlEvent.set(url)
                }
            }
        }
    }
}
