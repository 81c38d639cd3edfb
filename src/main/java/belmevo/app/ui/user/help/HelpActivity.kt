/*
 * Shows the help site in a web fragment that fills the activity's content area, under the help
 * title taken from the resource keys.
 */
package belmevo.app.ui.user.help

import android.os.Bundle
import androidx.core.os.bundleOf
import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment

/**
 * The help page (the user centre's 20005): the help site's articles in the app's language.
 */
class HelpActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = AppUserCenterPMainKeys.help.text
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation; this avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content,
                BaseWebFragment().apply { arguments = bundleOf("url" to ErrorMessages.getHelpArticleUrl("")) }).commit()
        }
    }
}
