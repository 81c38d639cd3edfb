/*
 * Binds a layout whose root view is itself the TextView; the constructor casts the root, so a root
 * of any other type throws ClassCastException.
 */
package belmevo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemWidgetTrackBinding extends ViewDataBinding {
    public final TextView trackNo;

    public ItemWidgetTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        trackNo = (TextView) root;
        setRootTag(root);
    }
}
