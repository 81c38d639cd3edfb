/*
 * Shows a cancelable alert with the track-result title, a data-bound message view and a single
 * close button. Both closing paths funnel into the same `action(-1)` call, so the caller sees one
 * result code however the user leaves.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.resource.keys.DialogStrings;
import belmevo.app.resource.keys.V7TrackPResultKeys;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.databinding.DialogMessageBinding;

public class TrackResultDialog extends BaseDialogFragment {
    //点击按钮或者back都会关闭对话框，返回的结果code为-1

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The message goes into a bound custom layout set through `setView`, not through the
        // builder's own `setMessage`.
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setMessage(V7TrackPResultKeys.message.getText());
        // Cancelable is what lets back and outside taps reach onCancel below.
        builder.setTitle(V7TrackPResultKeys.title.getText())
                .setView(binding.getRoot())
                .setCancelable(true)
                .setNegativeButton(DialogStrings.close.getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The close button is added as the negative button, so tapping it
                        // dismisses the dialog rather than cancelling it. That is why the button
                        // reports the result itself.
                        action(-1);
                    }
                });
        return builder.create();
    }

    /** The fragment takes the dialog's cancel listener, so a cancel arrives here. */
    @Override
    public void onCancel(DialogInterface dialog) {
        // The base fragment's cancel handling runs first, and only then is the result reported.
        super.onCancel(dialog);
        action(-1);
    }
}
