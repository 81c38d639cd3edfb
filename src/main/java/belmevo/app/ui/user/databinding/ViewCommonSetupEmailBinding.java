/*
 * Binds the shared email form. The email box and the code box get their own bindings from the
 * included views, and the submit button is looked up. All three stay public for the caller to fill
 * and wire.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextCountdownOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEdittextOutlinedboxBinding;

/**
 * An email with the code sent to it, and a submit button.
 */
public class ViewCommonSetupEmailBinding extends ViewDataBinding {
    public final ViewCommonEdittextOutlinedboxBinding emailInput;
    public final ViewCommonEdittextCountdownOutlinedboxBinding codeInput;
    public final Button submitButton;

    public ViewCommonSetupEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // bind reuses a binding already set on the included view or makes a new one.
        emailInput = DataBindingUtil.bind(root.findViewById(R.id.emailInput));
        codeInput = DataBindingUtil.bind(root.findViewById(R.id.codeInput));
        submitButton = root.findViewById(R.id.submitButton);
        setRootTag(root);
    }

    public static ViewCommonSetupEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to parent; with false, parent only
        // supplies layout params and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.view_common_setup_email, parent, attachToParent);
    }
}
