/*
 * Binds a layout that is one TextView, exposed as trackNo. The constructor casts the root, so the
 * root itself must be a TextView.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackSearchSmallTrackNoBinding extends ViewDataBinding {
    public final TextView trackNo;

    public ItemTrackSearchSmallTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        trackNo = (TextView) root;
        setRootTag(root);
    }
}
