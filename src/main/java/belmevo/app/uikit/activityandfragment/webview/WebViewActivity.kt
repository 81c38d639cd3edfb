/*
 * Opens a web page in a BaseWebFragment. The start intent's extras, "url" included, become the
 * fragment's arguments, and "title" becomes the activity title.
 */
package belmevo.app.uikit.activityandfragment.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import belmevo.app.uikit.activityandfragment.YQActivity

/**
 * A web page with its title: the extra "url" opened in a BaseWebFragment.
 */
class WebViewActivity : YQActivity() {
    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, title: String?, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BaseWebFragment().apply { arguments = intent.extras }).commit()
        }
    }
}
