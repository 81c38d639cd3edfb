/*
 * Shows a dialog where the user types the characters from an image that VerifyCodePresenter
 * fetches, then hands the typed text back through action. onCreateDialog reads the "code"
 * argument, builds the presenter, and mirrors every change of the presenter's image field into the
 * ImageView. It then starts the first fetch and builds an AlertDialog with no title. The confirm
 * button is wired only in the show listener, because AlertDialog buttons exist only after the
 * dialog is shown. Confirm starts disabled and is enabled only while the input is non-empty.
 */
package belmevo.app.ui.base.vertify

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.LabelStrings
import belmevo.app.ui.user.MessageRes
import belmevo.app.ui.user.databinding.DialogImageVerifyBinding
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment
import belmevo.app.uikit.utils.showSoftInput

class VerifyCodeDialog : BaseDialogFragment() {
    private lateinit var verifyCodePresenter: VerifyCodePresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // If arguments are null, code is null; if there is no "code" key, the code falls back to
        // CodeType.UNNEEDED, for which the presenter skips every fetch.
        val code = arguments?.getInt("code", CodeType.UNNEEDED.code)
        verifyCodePresenter = VerifyCodePresenter(CodeTypeMapper.fromCode(code))
        val vb = DialogImageVerifyBinding.inflate(LayoutInflater.from(requireContext()))
        vb.resendText = LabelStrings.resend.text
        vb.onResendClickListener = View.OnClickListener { onResendClick(this, it) }

        // Fires on every set of image, so the loading and placeholder drawables that sendCode and
        // the error callback set also show here, not only decoded codes.
        verifyCodePresenter.image.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                vb.ivCode.setImageDrawable(verifyCodePresenter.image.get())
            }
        })

        // The fetch starts before the dialog exists; the presenter ignores it for UNNEEDED or
        // while an earlier request is still pending.
        verifyCodePresenter.sendCode()
        val builder = AlertDialog.Builder(requireActivity(), MessageRes.messageRes)
        // The positive button gets a null listener here; onDialogShow replaces the button's click
        // listener, so a click runs onConfirmClick instead of the builder's default handling.
        val dialog = builder.setView(vb.root)
                .setPositiveButton(DialogStrings.confirmText.text, null)
                .setNegativeButton(DialogStrings.negativeButton.text) { di, which -> onCancelClick(di, which) }
                .create()
        // A window feature must be requested before the dialog's content is installed, which
        // happens on show, so this must come before the dialog is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnShowListener { onDialogShow(dialog, vb, this, it) }

        return dialog
    }

    companion object {
        /**
         * Each resend press asks for a new image, but a press while a request is in flight does
         * nothing, because sendCode checks request.
         */
        private fun onResendClick(dialog: VerifyCodeDialog, view: View) {
            dialog.verifyCodePresenter.sendCode()
        }

        private fun onCancelClick(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }

        private fun onDialogShow(dialog: AlertDialog, vb: DialogImageVerifyBinding, target: VerifyCodeDialog, di: DialogInterface) {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener { onConfirmClick(target, vb, it) }
            // Disabled until the first edit; the watcher below then keeps it enabled exactly while
            // the text is non-empty, so blank input cannot be confirmed.
            button.isEnabled = false
            vb.etCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    button.isEnabled = !s?.toString().isNullOrEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            showSoftInput(vb.etCode, target, 300)
        }

        private fun onConfirmClick(target: VerifyCodeDialog, vb: DialogImageVerifyBinding, view: View) {
            // The typed text goes out as a String under "VERIFY_INPUT" with action code 1, and the
            // dialog closes right after.
            target.action(1, bundleOf("VERIFY_INPUT" to "${vb.etCode.text}"))
            target.dismiss()
        }

        /**
         * Builds the arguments Bundle under the same "code" key that onCreateDialog reads back.
         */
        fun createArguments(code: Int): Bundle {
            return bundleOf("code" to code)
        }
    }

}
