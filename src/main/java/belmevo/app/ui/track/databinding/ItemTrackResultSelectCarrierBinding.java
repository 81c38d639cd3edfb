/*
 * Holds only the root view: no child views, variables or observed fields are bound, and the root
 * carries this binding as its tag.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackResultSelectCarrierBinding extends ViewDataBinding {
    public ItemTrackResultSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
