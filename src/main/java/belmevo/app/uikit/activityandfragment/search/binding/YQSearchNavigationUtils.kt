/*
 * Turns the search pages' navigation codes into activity starts. Any other code returns false
 * without starting anything.
 */
package belmevo.app.uikit.activityandfragment.search.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationHandler
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * The search pages' navigation: 20001 opens the results page for the query in data, 20002 goes
 * back to the search page (the one beneath, when there is one) with it.
 */
class YQSearchNavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : NavigationHandler(activity, event) {
    override fun handleNavigation(wrapper: NavigationWrapper, data: NavigationData): Boolean {
        val intent = when (data.code) {
            20001 -> Intent(wrapper.activity, YQSearchResultActivity::class.java)
            20002 -> Intent(wrapper.activity, YQSearchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            else -> return false
        }
        // Both pages get the query as the "text" extra. data.data must be a String or null, or the
        // cast throws ClassCastException.
        wrapper.startIntent(intent.putExtra("text", data.data as String?))
        return true
    }
}
