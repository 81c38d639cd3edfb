/*
 * Binds a user-centre row through the generic setVariable entry point. A title variable sets the
 * title view's text, and an onClick variable goes on the whole row.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.BR;

/**
 * A user-centre row: its title, and what a tap does.
 */
public class ItemUserCenterCommonBinding extends ViewDataBinding {
    public final TextView title;

    public ItemUserCenterCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root for two binding slots, and slot 1 must be the title view for
        // this cast to hold.
        title = (TextView) mapBindings(bindingComponent, root, 2, null, null)[1];
        setRootTag(root);
    }

    /**
     * Returns true for the two variables it handles and false for any other id, which tells the
     * caller the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.title) {
            title.setText((String) variable);
        } else if (variableId == BR.onClick) {
            getRoot().setOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
