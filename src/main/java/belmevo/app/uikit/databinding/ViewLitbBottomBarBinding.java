/*
 * Binds the bottom bar layout with no views or variables, tracking zero observed fields and
 * tagging the root with this binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewLitbBottomBarBinding extends ViewDataBinding {
    public ViewLitbBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
