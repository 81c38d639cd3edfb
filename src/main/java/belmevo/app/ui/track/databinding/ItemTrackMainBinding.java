/*
 * Binds a row holding two included layouts, each wrapped in its own binding, plus a divider the
 * caller shows or hides. Callers fill whichever child binding fits the row; nothing here switches
 * between the two layouts.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * A number's row: its normal layout, or its loading layout while it is fetched, and a divider.
 */
public class ItemTrackMainBinding extends ViewDataBinding {
    public final ItemTrackMainNormalBinding normalLayout;
    public final ItemTrackMainLoadingBinding trackingLayout;
    private final View divider;

    public ItemTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // DataBindingUtil.bind returns the binding for each included child root, so callers reach
        // the child views through normalLayout and trackingLayout.
        normalLayout = DataBindingUtil.bind(root.findViewById(R.id.normalLayout));
        trackingLayout = DataBindingUtil.bind(root.findViewById(R.id.trackingLayout));
        divider = root.findViewById(R.id.divider);
        setRootTag(root);
    }

    /**
     * A null flag unboxes to false and hides the divider; GONE also frees its space, unlike
     * INVISIBLE.
     */
    public void setShowDivider(Boolean showDivider) {
        divider.setVisibility(safeUnbox(showDivider) ? View.VISIBLE : View.GONE);
    }
}
