/*
 * Binds the shared new-password form. The two password boxes get bindings from their included
 * views, and the tip and submit button are looked up, all exposed to the caller. The
 * change-password page reaches this block through its setupPassword field.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextPasswordOutlinedboxBinding;

/**
 * A new password typed twice, its format tip and a submit button.
 */
public class ViewCommonSetupPasswordBinding extends ViewDataBinding {
    public final ViewCommonEdittextPasswordOutlinedboxBinding passwordInput;
    /**
     * A second box of the same type as passwordInput, where the new password is typed again.
     */
    public final ViewCommonEdittextPasswordOutlinedboxBinding confirmInput;
    public final TextView tip;
    public final Button submitButton;

    public ViewCommonSetupPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        passwordInput = DataBindingUtil.bind(root.findViewById(R.id.passwordInput));
        confirmInput = DataBindingUtil.bind(root.findViewById(R.id.confirmInput));
        tip = root.findViewById(R.id.tip);
        submitButton = root.findViewById(R.id.submitButton);
        setRootTag(root);
    }

    public static ViewCommonSetupPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies the root's layout params, and the caller
        // must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_common_setup_password, parent, attachToParent);
    }
}
