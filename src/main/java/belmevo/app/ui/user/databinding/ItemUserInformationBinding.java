/*
 * Binds a row of account information, with public title and value text views found by id.
 * setVariable routes the title, value and onClick variables to those views and to the row.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.ui.user.BR;

/**
 * A row of the account's information: its title, its value, and what a tap does.
 */
public class ItemUserInformationBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView value;

    public ItemUserInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        value = root.findViewById(R.id.value);
        setRootTag(root);
    }

    /**
     * Each handled id returns true. Unknown ids return false without touching the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.title) {
            title.setText((String) variable);
        } else if (variableId == BR.value) {
            value.setText((String) variable);
        } else if (variableId == BR.onClick) {
            // The listener goes on the root, so a tap anywhere on the row fires it.
            getRoot().setOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
