package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewCommonRecyclerWithLoadingEmptyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ViewCommonRecyclerWithLoadingEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) root;
        setRootTag(root);
    }
}
