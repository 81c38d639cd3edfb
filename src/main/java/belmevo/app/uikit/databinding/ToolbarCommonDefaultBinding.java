/*
 * Binds the root alone; child views are not looked up, and the root is tagged so it maps back to
 * the binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarCommonDefaultBinding extends ViewDataBinding {
    public ToolbarCommonDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
