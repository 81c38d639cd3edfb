/*
 * Keeps a checkbox and an observable boolean in step both ways: taps are written into the field,
 * and changes to the field are pushed back into the box.
 */
package belmevo.app.ui.user.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * The privacy consent: a box bound both ways to checked, whose text may hold links.
 */
public class ViewCommonPrivacyAgreementBinding extends ViewDataBinding {
    private final CheckBox agreeCheck;
    private ObservableField<Boolean> checked;

    public ViewCommonPrivacyAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the checked field, registered under id 0 in setChecked.
        super(bindingComponent, root, 1);
        agreeCheck = (CheckBox) root;
        // Until setChecked runs, checked is null, so taps change only the box.
        agreeCheck.setOnCheckedChangeListener((view, isChecked) -> {
            if (checked != null) {
                checked.set(isChecked);
            }
        });
        setRootTag(root);
    }

    public void setText(CharSequence text) {
        agreeCheck.setText(text);
        agreeCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setChecked(ObservableField<Boolean> checked) {
        this.checked = checked;
        updateRegistration(0, checked);
        // Called directly so the box shows the field's current value at once, without waiting for
        // a change.
        onFieldChange(0, checked, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // safeUnbox turns a null value into false; the echo this starts ends, because the box
        // fires its listener only on a real change.
        agreeCheck.setChecked(safeUnbox(checked.get()));
        return false;
    }
}
