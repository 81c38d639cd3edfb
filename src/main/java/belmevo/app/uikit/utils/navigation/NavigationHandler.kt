/*
 * Observes a navigation event from construction onward. Each request goes first to the subclass
 * hook and then, if that declines, to the base codes. Codes that nobody handles do nothing, so
 * navigate(5) with the base handling sets RESULT_OK and closes the activity.
 */
package belmevo.app.uikit.utils.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent

/**
 * Carries out the navigation requests of a page. A subclass handles its own codes in
 * handleNavigation; a code it leaves (returns false) gets the base handling: 1 closes the page,
 * 2 opens the URL in data, 5 closes the page with RESULT_OK.
 */
open class NavigationHandler(activity: AppCompatActivity, fragment: Fragment?, event: SingleUIEvent<NavigationData>) {
    constructor(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) : this(activity, null, event)

    /**
     * Built once per handler and passed to every handleNavigation call.
     */
    private val wrapper = NavigationWrapper(activity, fragment)

    init {
        // Registered in init, so requests are handled as soon as the handler exists.
        event.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A cleared event, where get returns null, is ignored.
                val data = event.get() ?: return
                // A subclass that returns true takes over the code completely, and the base cases
                // below are skipped.
                if (!handleNavigation(wrapper, data)) {
                    when (data.code) {
                        1 -> activity.finish()
                        // Code 2 needs data to be a URL String; any other type fails the cast.
                        2 -> wrapper.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(data.data as String)))
                        5 -> {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }
            }
        })
    }

    protected open fun handleNavigation(wrapper: NavigationWrapper, data: NavigationData): Boolean = false
}
