/*
 * Wraps a message detail item layout for data binding without exposing any of its views; the
 * constructor only tags the root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMessageDetailItemBinding extends ViewDataBinding {
    public ActivityMessageDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
