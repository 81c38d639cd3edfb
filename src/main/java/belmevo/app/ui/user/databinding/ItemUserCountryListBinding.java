/*
 * Binds a country row whose root is itself the CheckedTextView, so the caller sets both the name
 * and the check state on that one view.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A country's row, checked for the account's country.
 */
public class ItemUserCountryListBinding extends ViewDataBinding {
    public final CheckedTextView name;

    public ItemUserCountryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout's root is not a CheckedTextView.
        name = (CheckedTextView) root;
        setRootTag(root);
    }
}
