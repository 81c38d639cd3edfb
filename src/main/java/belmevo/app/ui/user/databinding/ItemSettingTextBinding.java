/*
 * Binds a settings row with a title, a trailing value and an optional arrow, each set through a
 * setter that writes its view directly.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * A settings row with its value at the end, and an arrow when it opens something.
 */
public class ItemSettingTextBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView value;
    private final View arrow;

    public ItemSettingTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.settingTitle);
        value = root.findViewById(R.id.settingValue);
        arrow = root.findViewById(R.id.settingArrow);
        setRootTag(root);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
     */
    public void setShowArrow(boolean show) {
        arrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    /**
     * The listener goes on the root, so the whole row is the tap target.
     */
    public void setOnItemClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }
}
