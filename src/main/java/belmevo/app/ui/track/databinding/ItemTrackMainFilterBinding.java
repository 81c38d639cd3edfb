/*
 * Binds a row whose only part is an included layout, bound on construction so callers set its text
 * and clicks through the notice field.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The notice row of the list's filter.
 */
public class ItemTrackMainFilterBinding extends ViewDataBinding {
    public final ItemTrackMainFilterContentBinding notice;

    public ItemTrackMainFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The included root is bound here once, so notice stays the same object for the row's
        // life.
        notice = DataBindingUtil.bind(root.findViewById(R.id.notice));
        setRootTag(root);
    }
}
