/*
 * Holds a plan row's name and price text views, looked up by id when the binding is built. Callers
 * set their text directly.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * A plan for sale: its name and price.
 */
public class ItemUserPlanDetailBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView price;

    public ItemUserPlanDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The planName and planPrice ids are read here; if either is absent from the layout, that
        // field is null.
        name = root.findViewById(R.id.planName);
        price = root.findViewById(R.id.planPrice);
        setRootTag(root);
    }
}
