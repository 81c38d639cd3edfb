/*
 * Looks up the tracked activity on each call instead of keeping it, so the result follows the
 * activity currently in front and is null while there is none.
 */
package belmevo.app.uikit.utils.toast

import android.view.WindowManager
import belmevo.app.ui.track.component.TrackComponent

/**
 * The window manager that toast-like prompts are added to: the one of the activity in front, none
 * while no activity is.
 */
class ToastWindowProvider {
    fun windowManager(): WindowManager? = TrackComponent.getInstance().activityTracker.activity?.windowManager
}
