/*
 * Shows either the app's about page or a web document, depending on whether the launching intent
 * carries a URI. Without a URI it fills the about layout with the app's label and version name,
 * and wires two rows that fire ACTION_VIEW on a belmevo URI. With a URI it swaps the scheme to
 * https, keeps the host and path, and hands that URL to a BaseWebFragment under the key "url".
 */
package belmevo.app.ui.user.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.ui.user.R
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment

/**
 * The about page (the user centre's 20006): the app's name and version, with its licence and
 * privacy links. Opened by one of those links (belmevo://about.parcelapp.example/licensing or
 * /privacy), it shows that document from the about site.
 */
class AboutActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        if (link != null) {
            // Any path other than exactly /privacy gets the licensing title, including /licensing
            // and a null path.
            title = if (link.path == "/privacy") AppUserCenterPMainKeys.privacy.text else AppUserCenterPMainKeys.licensing.text
            // The fragment is added only on first creation, because after a configuration change
            // the fragment manager restores the existing one and adding again would stack a second
            // copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.content,
                    BaseWebFragment().apply { arguments = bundleOf("url" to "https://${link.host}${link.path}") }).commit()
            }
            // Returning here keeps the about layout from being inflated under the web fragment.
            return
        }
        title = AppUserCenterPMainKeys.about.text
        setContentView(R.layout.page_user_about)
        // The label is the application's label as the package manager resolves it.
        findViewById<TextView>(R.id.name)!!.text = applicationInfo.loadLabel(packageManager)
        // This reads the app's own package info with no flags and shows only its versionName.
        findViewById<TextView>(R.id.version)!!.text = packageManager.getPackageInfo(packageName, 0).versionName
        link(R.id.licensing, AppUserCenterPMainKeys.licensing.text, "licensing")
        link(R.id.privacy, AppUserCenterPMainKeys.privacy.text, "privacy")
    }

    /**
     * Sets the row's text and makes a tap start an ACTION_VIEW intent on a belmevo URI ending in
     * the given path, e.g. "privacy".
     */
    private fun link(id: Int, text: String, path: String) = findViewById<TextView>(id)!!.apply {
        this.text = text
        setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://about.parcelapp.example/$path"))) }
    }
}
