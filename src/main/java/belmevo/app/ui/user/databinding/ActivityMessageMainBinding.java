/*
 * Binds the message centre layout, whose root view is itself the RecyclerView, and offers an
 * inflate helper that builds the binding from that layout.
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
 * The message centre: the list of the user's messages.
 */
public class ActivityMessageMainBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ActivityMessageMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast assumes the layout's root is a RecyclerView; any other root throws
        // ClassCastException here.
        recyclerView = (RecyclerView) root;
        setRootTag(root);
    }

    public static ActivityMessageMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to
        // its own container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_main, null, false);
    }
}
