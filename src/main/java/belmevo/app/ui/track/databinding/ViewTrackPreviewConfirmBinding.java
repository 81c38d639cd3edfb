/*
 * Holds the carrier preview's two text views and three buttons as public fields, each found by id
 * once when the binding is built, for the screen to fill in and wire up; no values are watched.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The carrier preview: the candidate carriers, the one chosen, and the buttons to choose the first,
 * choose another and track.
 */
public class ViewTrackPreviewConfirmBinding extends ViewDataBinding {
    public final TextView candidates;
    public final TextView selected;
    public final Button useFirstButton;
    public final Button changeButton;
    public final Button submitButton;

    public ViewTrackPreviewConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        candidates = root.findViewById(R.id.candidates);
        selected = root.findViewById(R.id.selected);
        useFirstButton = root.findViewById(R.id.useFirstButton);
        changeButton = root.findViewById(R.id.changeButton);
        submitButton = root.findViewById(R.id.submitButton);
        // Tagging the root lets the binding be fetched back from the view later.
        setRootTag(root);
    }
}
