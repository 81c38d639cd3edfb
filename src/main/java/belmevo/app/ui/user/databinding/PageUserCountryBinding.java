/*
 * Binds a page whose layout root is the country list itself.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of countries.
 */
public class PageUserCountryBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public PageUserCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a RecyclerView, or this cast throws; no adapter is set here,
        // so the caller supplies one.
        recyclerView = (RecyclerView) root;
        setRootTag(root);
    }
}
