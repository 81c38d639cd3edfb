/*
 * Binds a row that shows one line of text and makes the whole row clickable through the root.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The row of a number being fetched.
 */
public class ItemTrackMainLoadingBinding extends ViewDataBinding {
    private final TextView trackingInfo;

    public ItemTrackMainLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        trackingInfo = root.findViewById(R.id.trackingInfo);
        setRootTag(root);
    }

    /**
     * The text is set as given; empty text leaves a blank but visible line.
     */
    public void setTrackingInfo(String info) {
        trackingInfo.setText(info);
    }

    /**
     * Set on the root, so a tap anywhere in the row, not only on the text, reaches the listener.
     */
    public void setOnItemClick(View.OnClickListener click) {
        getRoot().setOnClickListener(click);
    }
}
