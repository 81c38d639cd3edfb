/*
 * Exposes the title as the TextView at index 1 of the array mapBindings builds from the root; any
 * other view type fails the cast.
 */
package belmevo.app.uikit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuItemBinding extends ViewDataBinding {
    public final TextView title;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = (TextView) mapBindings(bindingComponent, root, 2, null, null)[1];
        setRootTag(root);
    }
}
