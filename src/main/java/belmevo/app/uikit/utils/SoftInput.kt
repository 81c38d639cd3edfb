/*
 * Shows or hides the soft keyboard for a view through InputMethodManager; showing waits a delay
 * and then checks the owner's state.
 */
package belmevo.app.uikit.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Focuses view and shows the soft keyboard for it after delay ms, if owner is still started.
 */
fun showSoftInput(view: View, owner: LifecycleOwner, delay: Long) {
    view.postDelayed({
        // The keyboard is shown only if view actually took focus; if requestFocus fails, nothing
        // happens.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && view.requestFocus()) {
            view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
        }
    }, delay)
}

fun hideSoftInput(view: View) {
    // Uses view's window token, so the view must be attached for the hide to reach its window.
    view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
