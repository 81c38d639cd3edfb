/*
 * Gives typed access to the main page's Toolbar and TabLayout, found by id once when the binding
 * is built; no values or listeners are set here.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import belmevo.app.ui.track.R;

public class ToolbarTrackMainBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;

    public ToolbarTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tabLayout);
        setRootTag(root);
    }
}
