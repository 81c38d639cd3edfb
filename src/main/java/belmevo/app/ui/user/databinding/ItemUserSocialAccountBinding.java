/*
 * Binds a platform row. The icon, name and status views are looked up once, when the binding is
 * built. The caller then fills them and sets the tap through plain setters, which write straight
 * to the views with no observation or deferred rebinding.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * A third-party platform's row: its icon, name and binding status, and what a tap does.
 */
public class ItemUserSocialAccountBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView status;

    public ItemUserSocialAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        status = root.findViewById(R.id.status);
        setRootTag(root);
    }

    public void setName(String text) {
        name.setText(text);
    }

    /**
     * Takes a drawable resource id and sets it on the icon at once.
     */
    public void setIcon(int iconRes) {
        icon.setImageResource(iconRes);
    }

    public void setStatus(String text) {
        status.setText(text);
    }

    /**
     * The listener is set on the root, so a tap anywhere in the row fires it, not just a tap on
     * one of its views.
     */
    public void setOnClick(View.OnClickListener onClick) {
        getRoot().setOnClickListener(onClick);
    }
}
