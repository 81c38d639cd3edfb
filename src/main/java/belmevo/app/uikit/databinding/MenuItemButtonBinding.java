/*
 * A root-only binding with no observed fields; the root is tagged so the view leads back to this
 * binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemButtonBinding extends ViewDataBinding {
    public MenuItemButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
