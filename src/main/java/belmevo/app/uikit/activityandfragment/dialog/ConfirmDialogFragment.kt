/*
 * Shows a two-button confirmation AlertDialog built from an arguments Bundle. createArguments
 * writes the title, message, labels and flags under fixed string keys, and onCreateDialog reads
 * the same keys back, so a renamed key must change in both places. The button clicks are wired
 * after the dialog is shown. Each click reports 1 or 2 through action and then closes the dialog
 * itself.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.uikit.utils.DisplayUtils

class ConfirmDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createArguments(
            title: String? = DialogStrings.defaultTitle.text,
            message: String?,
            positiveText: String? = null,
            negativeText: String? = null,
            cancelable: Boolean = false,
            preferPositive: Boolean = false,
            hideCancel: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
                putBoolean("CANCELABLE", cancelable)
                putString("POSITIVE_TEXT", positiveText)
                putString("NEGATIVE_TEXT", negativeText)
                putBoolean("PREFER_POSITIVE", preferPositive)
                putBoolean("HIDE_CANCEL", hideCancel)
                putString("CLASS_NAME", ConfirmDialogFragment::class.java.name)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If there are no arguments or no attached activity, the base class builds the dialog and
        // the options are ignored.
        return arguments?.let { argument ->
            activity?.let { activity ->
                val title = argument.getString("TITLE")
                val message = argument.getString("MESSAGE")
                val cancelable = argument.getBoolean("CANCELABLE")
                // getString with a default also falls back when the key maps to null, so a null
                // positiveText from createArguments still gets the shared default label.
                val positiveText = argument.getString("POSITIVE_TEXT", DialogStrings.positiveButton.text)
                val negativeText = argument.getString("NEGATIVE_TEXT", DialogStrings.negativeButton.text)
                val preferPositive = argument.getBoolean("PREFER_POSITIVE", false)
                // createArguments defaults cancelable to false, so by default back presses and
                // outside taps leave the dialog open.
                isCancelable = cancelable

                val dialog = AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, null)
                    .setNegativeButton(if (argument.getBoolean("HIDE_CANCEL")) null else negativeText, null)
                    .create()

                // 1：确定，2：取消
                dialog.setOnShowListener { dialogInterface: DialogInterface? ->
                    val alertDialog = dialogInterface as AlertDialog
                    // The buttons can only be fetched after the dialog is shown. Replacing their
                    // click listeners here stops a tap from closing the dialog automatically,
                    // which is why each handler closes it after reporting.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { _: View ->
                        this@ConfirmDialogFragment.action(1)
                        this@ConfirmDialogFragment.dialog?.cancel()
                    }
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).also {
                        if (preferPositive) {
                            // With preferPositive, the negative label takes the theme's secondary
                            // text colour, so the positive button stands out.
                            it.setTextColor(DisplayUtils.getAttrColor(requireContext(), android.R.attr.textColorSecondary))
                        }
                    }.setOnClickListener { view ->
                        this@ConfirmDialogFragment.action(2)
                        // Closing through cancel() rather than dismiss() also runs the dialog's
                        // cancel listener, which DialogFragment registers for itself.
                        this@ConfirmDialogFragment.dialog?.cancel()
                    }
                }
                dialog
            } ?: super.onCreateDialog(savedInstanceState)
        } ?: super.onCreateDialog(savedInstanceState)
    }

}
