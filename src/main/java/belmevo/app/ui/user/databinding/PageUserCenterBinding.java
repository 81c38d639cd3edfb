/*
 * Binds the user centre page. The header's toolbar is wrapped in its own binding here, and the
 * list view is looked up; both happen once, when the binding is built.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.R;

/**
 * The user centre: its header and the list of its rows.
 */
public class PageUserCenterBinding extends ViewDataBinding {
    public final ToolbarUserCenterBinding header;
    public final RecyclerView recyclerView;

    public PageUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header binding is built directly on the included view, so its toolbar is reached as
        // header.toolbar.
        header = new ToolbarUserCenterBinding(bindingComponent, root.findViewById(R.id.header));
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static PageUserCenterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to its container itself.
        return DataBindingUtil.inflate(inflater, R.layout.page_user_center, null, false);
    }
}
