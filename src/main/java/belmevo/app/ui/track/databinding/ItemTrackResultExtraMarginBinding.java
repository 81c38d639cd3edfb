/*
 * Binds a root whose only setting is its height, changed solely through setVariable.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.BR;

/**
 * Blank space at the end of a list; its height variable is in pixels.
 */
public class ItemTrackResultExtraMarginBinding extends ViewDataBinding {
    public ItemTrackResultExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false, so the caller knows it was not consumed.
        if (variableId != BR.height) {
            return false;
        }
        // The root must already have layout params; a value of 48 sets the height to 48 px.
        getRoot().getLayoutParams().height = (Integer) value;
        // Without this, the new height would wait for some other layout pass.
        getRoot().requestLayout();
        return true;
    }
}
