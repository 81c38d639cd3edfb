/*
 * Wraps an outlined input box as a masked password field, forwarding hint and two-way text value
 * to the inner input binding.
 */
package belmevo.app.uikit.databinding;

import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

public class ViewCommonEdittextPasswordOutlinedboxBinding extends ViewDataBinding {
    public final ViewOutlinedboxTextInputLayoutBinding inputView;

    public ViewCommonEdittextPasswordOutlinedboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        inputView = DataBindingUtil.bind(root.findViewById(R.id.inputView));
        // Runs after binding the inner layout, so it replaces whatever input type that layout
        // declared; the variation needs TYPE_CLASS_TEXT alongside it, since a variation alone
        // carries no input class.
        inputView.editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setRootTag(root);
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setValue(ObservableField<String> value) {
        inputView.setValue(value);
    }
}
