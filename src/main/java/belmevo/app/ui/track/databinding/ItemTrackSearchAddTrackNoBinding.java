/*
 * Exposes two text views as public final fields for the caller to fill and wire, with no setters
 * or variables; the root is tagged with this binding.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

public class ItemTrackSearchAddTrackNoBinding extends ViewDataBinding {
    public final TextView trackNo;
    public final TextView action;

    public ItemTrackSearchAddTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        trackNo = root.findViewById(R.id.trackNo);
        action = root.findViewById(R.id.action);
        setRootTag(root);
    }
}
