/*
 * Binds a plan row whose whole layout is a single text view, so the name field is the layout's
 * root itself.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One of the member's subscriptions: its plan's name.
 */
public class ItemUserPlansMemberBinding extends ViewDataBinding {
    public final TextView name;

    public ItemUserPlansMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a TextView, or this cast throws when the binding is built.
        name = (TextView) root;
        setRootTag(root);
    }
}
