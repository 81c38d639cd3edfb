/*
 * Wraps a layout root in a binding that keeps no child views, variables or observed fields, and
 * tags the root.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackSearchCategoryBinding extends ViewDataBinding {
    public ItemTrackSearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
