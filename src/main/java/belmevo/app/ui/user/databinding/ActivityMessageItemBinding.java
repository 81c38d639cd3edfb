/*
 * Holds a message row's title, time and content text views, each looked up once by id when the
 * binding is built.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * One message: its title, time and content.
 */
public class ActivityMessageItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView time;
    public final TextView content;

    public ActivityMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        time = root.findViewById(R.id.time);
        content = root.findViewById(R.id.content);
        // Tagging the root last lets the data-binding library find this fully built binding from
        // the view.
        setRootTag(root);
    }
}
