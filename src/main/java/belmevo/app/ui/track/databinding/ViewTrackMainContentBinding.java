/*
 * Binds the track list screen: the add button and pager are found by id, the two bars that load
 * lazily are wrapped as stub proxies, and the bottom edit bar gets its own binding. inflate builds
 * it through DataBindingUtil, and the add text is read and written straight on the button.
 */
package belmevo.app.ui.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import belmevo.app.ui.track.R;

/**
 * The track lists: the toolbar with the tabs (or the edit bar over it), the pages, the batch bar
 * and the add button.
 */
public class ViewTrackMainContentBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    public final View snackbarAnchor;
    public final ViewPager viewPager;
    public final ViewStubProxy toolbarInclude;
    public final ViewStubProxy editTopBarStub;
    public final ViewTrackEditBottombarBinding trackMainEditActionBar;

    public ViewTrackMainContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        fab = root.findViewById(R.id.fab);
        // The whole root is the snackbar anchor, not a child view.
        snackbarAnchor = root;
        viewPager = root.findViewById(R.id.viewPager);
        // Each proxy sets the stub's inflate listener at once, so the layout must hold a ViewStub
        // with this id; its binding stays null until the stub is inflated.
        toolbarInclude = new ViewStubProxy(root.findViewById(R.id.toolbarInclude));
        editTopBarStub = new ViewStubProxy(root.findViewById(R.id.editTopBarStub));
        trackMainEditActionBar = DataBindingUtil.bind(root.findViewById(R.id.trackMain_editActionBar));
        setRootTag(root);
    }

    public static ViewTrackMainContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_track_main_content, parent, attachToParent);
    }

    public String getAddText() {
        return fab.getText().toString();
    }

    public void setAddText(String addText) {
        fab.setText(addText);
    }
}
