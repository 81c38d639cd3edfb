/*
 * Binds a label and a cancel button, each with its own text and click setter; the caller wires
 * both handlers, so tapping the label and cancelling stay separate actions.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The filter's text, which opens the filter choice, and its cancel button.
 */
public class ItemTrackMainFilterContentBinding extends ViewDataBinding {
    private final TextView filterText;
    private final Button cancelButton;

    public ItemTrackMainFilterContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        filterText = root.findViewById(R.id.filterText);
        cancelButton = root.findViewById(R.id.cancelButton);
        setRootTag(root);
    }

    public void setFilterText(String text) {
        filterText.setText(text);
    }

    /**
     * The listener is set on the text view itself, so only taps on the label reach it, not taps
     * elsewhere in the row.
     */
    public void setOnFilterClick(View.OnClickListener click) {
        filterText.setOnClickListener(click);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    /**
     * Independent of setOnFilterClick: setting one handler never replaces the other, and null
     * removes only this one.
     */
    public void setOnCancelClick(View.OnClickListener click) {
        cancelButton.setOnClickListener(click);
    }
}
