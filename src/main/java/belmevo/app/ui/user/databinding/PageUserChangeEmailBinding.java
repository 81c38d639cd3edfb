/*
 * Binds a page whose layout root is the container into which the current step's view is placed.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The change-email page's content: the container of its current step.
 */
public class PageUserChangeEmailBinding extends ViewDataBinding {
    public final ViewGroup container;

    public PageUserChangeEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a ViewGroup, or this cast throws.
        container = (ViewGroup) root;
        setRootTag(root);
    }
}
