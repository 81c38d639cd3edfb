/*
 * Binds a settings row whose switch mirrors an ObservableField<Boolean>. setChecked registers the
 * field with the data-binding library, which calls onFieldChange whenever the field later changes.
 * The title and the row click are set directly and are not observed.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * A settings row with a switch that shows checked; a tap on the row goes to its click listener.
 */
public class ItemSettingSwitchBinding extends ViewDataBinding {
    private final TextView title;
    private final CompoundButton switchView;
    private ObservableField<Boolean> checked;

    public ItemSettingSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setChecked uses as local id 0.
        super(bindingComponent, root, 1);
        title = root.findViewById(R.id.settingTitle);
        switchView = root.findViewById(R.id.settingSwitch);
        setRootTag(root);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setChecked(ObservableField<Boolean> checked) {
        this.checked = checked;
        updateRegistration(0, checked);
        // Called directly so the switch shows the field's current value at once instead of waiting
        // for its next change.
        onFieldChange(0, checked, 0);
    }

    public void setOnItemClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // safeUnbox turns a null value into false. The switch is only set from the field; nothing
        // here writes a user toggle back into it.
        switchView.setChecked(safeUnbox(checked.get()));
        // Returning false asks for no rebind pass, since the switch was already updated here.
        return false;
    }
}
