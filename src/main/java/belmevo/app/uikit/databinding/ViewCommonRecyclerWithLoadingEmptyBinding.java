/*
 * Looks up the list, empty text and loading view once in the constructor, then changes them
 * directly through plain setters instead of observed fields.
 */
package belmevo.app.uikit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.R;

/**
 * A list with a loading view and the text its empty state shows.
 */
public class ViewCommonRecyclerWithLoadingEmptyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView empty;
    private final View loading;

    public ViewCommonRecyclerWithLoadingEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        empty = root.findViewById(R.id.empty);
        // The loading view stays private, so callers change it only through setLoading.
        loading = root.findViewById(R.id.loading);
        setRootTag(root);
    }

    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so a hidden loading view takes no layout space.
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The text of the empty state.
     */
    public void setState(String state) {
        empty.setText(state);
    }
}
