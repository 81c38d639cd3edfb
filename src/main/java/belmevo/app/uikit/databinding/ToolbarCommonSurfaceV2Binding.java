/*
 * Exposes no inner views; the root is passed up with zero observed fields and tagged with this
 * binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarCommonSurfaceV2Binding extends ViewDataBinding {
    public ToolbarCommonSurfaceV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
