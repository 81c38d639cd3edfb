/*
 * Wraps an outlined input box as a plain text field, forwarding its placeholder and two-way text
 * value to the inner input binding.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

public class ViewCommonEdittextOutlinedboxBinding extends ViewDataBinding {
    public final ViewOutlinedboxTextInputLayoutBinding inputView;

    public ViewCommonEdittextOutlinedboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        inputView = DataBindingUtil.bind(root.findViewById(R.id.inputView));
        setRootTag(root);
    }

    /**
     * The placeholder becomes the edit text's hint, because the inner box has no separate
     * placeholder view.
     */
    public void setPlaceholder(String placeholder) {
        inputView.setHint(placeholder);
    }

    public void setValue(ObservableField<String> value) {
        inputView.setValue(value);
    }
}
