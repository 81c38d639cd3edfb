/*
 * Exposes the result page's four action buttons as public fields, found by id once at
 * construction, so the screen attaches its own click handlers; the binding observes no values.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The result page's actions on the number: delete, share, QR code, report a problem.
 */
public class ViewTrackResultBottomBarBinding extends ViewDataBinding {
    public final Button deleteButton;
    public final Button shareButton;
    public final Button qrCodeButton;
    public final Button feedbackButton;

    public ViewTrackResultBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        deleteButton = root.findViewById(R.id.deleteButton);
        shareButton = root.findViewById(R.id.shareButton);
        qrCodeButton = root.findViewById(R.id.qrCodeButton);
        feedbackButton = root.findViewById(R.id.feedbackButton);
        // Registers this binding on the root view for later lookup from it.
        setRootTag(root);
    }
}
