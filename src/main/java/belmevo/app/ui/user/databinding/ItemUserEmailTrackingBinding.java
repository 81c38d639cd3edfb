/*
 * Binds a tracked email row through setVariable. The root view is itself the text view that shows
 * the address, and it also takes the tap listener.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.BR;

/**
 * A tracked email's row: its address, and what a tap does.
 */
public class ItemUserEmailTrackingBinding extends ViewDataBinding {
    public ItemUserEmailTrackingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /**
     * Returns false for any variable id other than emailAddress and onClick, leaving the row
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast assumes the root is a TextView, and a non-String value throws
        // ClassCastException.
        if (variableId == BR.emailAddress) {
            ((TextView) getRoot()).setText((String) variable);
        } else if (variableId == BR.onClick) {
            getRoot().setOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
