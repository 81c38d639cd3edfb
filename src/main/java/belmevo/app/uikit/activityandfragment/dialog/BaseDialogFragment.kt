/*
 * Ties a dialog's life to its host activity. action sets the host's result and finishes it, and a
 * dismissal finishes it too, so the host never stays open without the dialog.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog hosted by a YQFragmentActivity: its action is the host's result, and the host closes
 * with the dialog.
 */
open class BaseDialogFragment : DialogFragment() {
    /**
     * Sets RESULT_OK on the host with ACTION_TYPE = code, EXTRA = extra and the CONTEXT bundle
     * the dialog was given, then closes the host.
     */
    @JvmOverloads
    fun action(code: Int, extra: Bundle? = null) {
        // Once the dialog is detached there is no host to answer, so the action is dropped.
        val host = activity ?: return
        host.setResult(Activity.RESULT_OK, Intent().putExtra("ACTION_TYPE", code).putExtra("EXTRA", extra)
            .putExtra("CONTEXT", arguments?.getBundle("CONTEXT")))
        host.finish()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped during a configuration change, when the dialog is dismissed only to be recreated
        // with the activity. A dismissal without an action leaves the result unset, which the
        // caller reads as RESULT_CANCELED.
        activity?.takeUnless { it.isChangingConfigurations }?.finish()
    }
}
