/*
 * Gives page view models the shared event channels for navigation and messages, plus a hook for
 * arguments and one for activity results. It follows the lifecycle of the page that registers it
 * as an observer, and stores that owner when the create event arrives.
 */
package belmevo.app.uikit.framework.toolbox

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * The state of one page. The page registers it as its lifecycle observer, hands it the
 * arguments and the results of the pages it opened, carries out its navigationEvent and shows its
 * messageEvent.
 */
open class MVVMViewModel : DefaultLifecycleObserver {
    @JvmField
    val navigationEvent = NavigationEvent()

    @JvmField
    val messageEvent = MessageEvent()

    /**
     * The page whose lifecycle this view model follows, known from onCreate on.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    override fun onCreate(owner: LifecycleOwner) {
        // Reading lifecycleOwner before this runs throws UninitializedPropertyAccessException.
        lifecycleOwner = owner
    }

    /**
     * Takes the page's arguments (an activity's extras, a fragment's arguments); false refuses
     * them and an activity then closes.
     */
    open fun handleArguments(argument: Bundle, intent: Intent?): Boolean = true

    /**
     * Ignores results by default; subclasses override this to handle the requests they started.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
