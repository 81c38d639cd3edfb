/*
 * Looks up four text views once in the constructor and exposes them as public final fields;
 * callers write text and attach click handlers to them directly, since no setters or variables are
 * defined.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The head of a result: the number, its carrier with the link to change it, and its state.
 */
public class ItemTrackResultTitleBinding extends ViewDataBinding {
    public final TextView trackNo;
    public final TextView carrier;
    public final TextView changeCarrier;
    public final TextView state;

    public ItemTrackResultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null when its id is missing from the inflated layout.
        trackNo = root.findViewById(R.id.trackNo);
        carrier = root.findViewById(R.id.carrier);
        changeCarrier = root.findViewById(R.id.changeCarrier);
        state = root.findViewById(R.id.state);
        setRootTag(root);
    }
}
