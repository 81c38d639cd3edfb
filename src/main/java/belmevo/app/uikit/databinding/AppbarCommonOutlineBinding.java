/*
 * Binds a layout whose root is the Toolbar itself and forwards the title and navigation clicks
 * straight to it.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A page's toolbar: its title and its up button.
 */
public class AppbarCommonOutlineBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public AppbarCommonOutlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the layout's root is not a Toolbar.
        toolbar = (Toolbar) root;
        setRootTag(root);
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setNavigationClick(View.OnClickListener navigationClick) {
        // This listener receives only clicks on the toolbar's navigation icon.
        toolbar.setNavigationOnClickListener(navigationClick);
    }
}
