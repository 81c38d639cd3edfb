/*
 * Holds the advanced filter page's three spinners and its button, each looked up by id once in the
 * constructor, and can inflate that page by itself.
 */
package belmevo.app.ui.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The advanced filter: a choice of tag, state and carrier, and the OK button.
 */
public class PageTrackAdvancedFilterBinding extends ViewDataBinding {
    public final Spinner tagSpinner;
    public final Spinner stateSpinner;
    public final Spinner carrierSpinner;
    public final Button okButton;

    public PageTrackAdvancedFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout has no view with that id, so each field is only
        // as present as the layout makes it.
        tagSpinner = root.findViewById(R.id.tagSpinner);
        stateSpinner = root.findViewById(R.id.stateSpinner);
        carrierSpinner = root.findViewById(R.id.carrierSpinner);
        okButton = root.findViewById(R.id.okButton);
        setRootTag(root);
    }

    public static PageTrackAdvancedFilterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.page_track_advanced_filter, null, false);
    }
}
