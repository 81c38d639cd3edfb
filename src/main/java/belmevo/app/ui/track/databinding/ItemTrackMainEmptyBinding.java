/*
 * Binds a row with a tip text and one button; the caller sets both texts and the button's click
 * handler through the setters below.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The row of an empty tab: a tip and an add button.
 */
public class ItemTrackMainEmptyBinding extends ViewDataBinding {
    private final TextView tipText;
    private final Button actionButton;

    public ItemTrackMainEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tipText = root.findViewById(R.id.tipText);
        actionButton = root.findViewById(R.id.actionButton);
        setRootTag(root);
    }

    /**
     * Null or empty text leaves the tip shown but blank, since nothing here hides it.
     */
    public void setTipText(String text) {
        tipText.setText(text);
    }

    public void setActionText(String text) {
        actionButton.setText(text);
    }

    /**
     * The listener goes on the button only, not on the whole row; passing null removes it.
     */
    public void setOnActionClick(View.OnClickListener click) {
        actionButton.setOnClickListener(click);
    }
}
