/*
 * Binds a third-party sign-in button: an icon and a name set through setters that write their
 * views directly, plus a tap listener on the whole button. Only the name is stored, so only it can
 * be read back.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * A third-party platform's button: its icon and name.
 */
public class ItemUserEntranceOauthBinding extends ViewDataBinding {
    private final ImageView icon;
    private final TextView nameView;
    private String name;

    public ItemUserEntranceOauthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        nameView = root.findViewById(R.id.name);
        setRootTag(root);
    }

    /**
     * Unlike the dialog bindings here, this takes a parent, so the row's layout params are
     * generated from it. With attachToParent false, the caller still adds the root itself.
     */
    public static ItemUserEntranceOauthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_entrance_oauth, parent, attachToParent);
    }

    /**
     * Returns the last value passed to setName, or null before any call.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    public void setIconRes(int iconRes) {
        icon.setImageResource(iconRes);
    }

    public void setOnClick(View.OnClickListener onClick) {
        getRoot().setOnClickListener(onClick);
    }
}
