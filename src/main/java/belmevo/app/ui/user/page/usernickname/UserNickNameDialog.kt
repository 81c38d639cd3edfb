/*
 * Edits the account's nickname in an alert dialog whose view model reports back through the
 * Listener methods. The field starts with the current nickname, and OK sends the typed text to
 * updateNickName. onSuccess, onError and onNetworkError each show a toast; success also closes the
 * dialog through action 1.
 */
package belmevo.app.ui.user.page.usernickname

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import belmevo.app.resource.keys.CommonStrings
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.TextKeys
import belmevo.app.ui.user.databinding.DialogChangeNicknameBinding
import belmevo.app.ui.user.page.usernickname.viewmodel.UserNickNameViewModel
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment
import belmevo.app.uikit.utils.ToastUtils

/**
 * Changes the account's nickname; it closes once the new one is saved, and refuses to open while
 * signed out.
 */
class UserNickNameDialog : BaseDialogFragment(), UserNickNameViewModel.Listener {
    /**
     * The view model is built with the fragment and gets this fragment as its listener, so the
     * callbacks reach this instance.
     */
    private val viewModel = UserNickNameViewModel().also { it.listener = this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as an empty bundle; a refusal finishes the host activity, not
        // only the dialog.
        if (!viewModel.handleArguments(arguments ?: Bundle(), activity?.intent)) {
            requireActivity().finish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val vb = DialogChangeNicknameBinding.inflate(layoutInflater)
        // A missing user model leaves the field empty.
        vb.nickName.setText(viewModel.getUserModel()?.nickName)
        // Cancel's null listener still dismisses, as AlertDialog buttons do by default.
        val dialog = AlertDialog.Builder(requireActivity()).setTitle(TextKeys.nickName.text).setView(vb.root)
            .setPositiveButton(DialogStrings.positiveButton.text, null)
            .setNegativeButton(DialogStrings.negativeButton.text, null).create()
        // Set on show, so that OK leaves the dialog open until the nickname is saved.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.updateNickName(vb.nickName.text.toString())
            }
        }
        return dialog
    }

    override fun onSuccess() {
        ToastUtils.show(CommonStrings.success.text)
        action(1)
    }

    override fun onError(message: String?) = ToastUtils.show(message)

    override fun onNetworkError() = ToastUtils.show(CommonStrings.requestFailed.text)
}
