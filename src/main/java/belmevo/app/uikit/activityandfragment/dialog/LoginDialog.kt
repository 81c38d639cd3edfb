/*
 * Builds its alert from the arguments that createArguments packs: title, message and whether the
 * dialog can be cancelled.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import belmevo.app.resource.keys.DialogStrings

/**
 * A message with its title and one button, which answers action 1.
 */
class LoginDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun createArguments(title: String?, message: String?, cancelable: Boolean): Bundle = Bundle().apply {
            putString("TITLE", title)
            putString("MESSAGE", message)
            putBoolean("CANCELABLE", cancelable)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // Set on the fragment before the dialog exists; a missing CANCELABLE reads as false.
        isCancelable = arguments.getBoolean("CANCELABLE")
        // Only a positive button exists, so action 1 is the only answer. When cancelable, a back
        // press just dismisses, and BaseDialogFragment then closes the host without a result.
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString("TITLE"))
            .setMessage(arguments.getString("MESSAGE"))
            .setPositiveButton(DialogStrings.positiveButton.text) { _, _ -> action(1) }
            .create()
    }
}
