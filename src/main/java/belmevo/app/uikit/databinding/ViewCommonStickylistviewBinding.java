/*
 * Binds the sticky list layout with no views or variables, tracking zero observed fields and
 * tagging the root with this binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCommonStickylistviewBinding extends ViewDataBinding {
    public ViewCommonStickylistviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
