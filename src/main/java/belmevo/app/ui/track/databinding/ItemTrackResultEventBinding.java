/*
 * Looks up two text views once in the constructor and exposes them as public final fields that
 * callers fill directly; no setters or variables exist.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * One tracking event: its time and place, and what happened.
 */
public class ItemTrackResultEventBinding extends ViewDataBinding {
    public final TextView heading;
    public final TextView description;

    public ItemTrackResultEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null when the id is missing from the inflated layout.
        heading = root.findViewById(R.id.heading);
        description = root.findViewById(R.id.description);
        setRootTag(root);
    }
}
