/*
 * Binds the base page layout and exposes its two containers, so other code can inflate a toolbar
 * and content into them.
 */
package belmevo.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

/**
 * A page of a toolbar and a content below it; each container gets its own bound layout.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    public final FrameLayout toolbar;
    public final FrameLayout content;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks the id, which leaves that container
        // null.
        toolbar = root.findViewById(R.id.toolbar);
        content = root.findViewById(R.id.content);
        setRootTag(root);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the root comes back detached, and the caller must add
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false);
    }
}
