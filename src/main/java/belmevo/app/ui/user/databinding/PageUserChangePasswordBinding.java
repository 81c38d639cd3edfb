/*
 * Binds the change-password page by attaching bindings to its two included blocks. One is the
 * old-password box; the other is the shared new-password block, which brings its own tip and
 * submit button.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextPasswordOutlinedboxBinding;

/**
 * The current password, then the new one typed twice.
 */
public class PageUserChangePasswordBinding extends ViewDataBinding {
    public final ViewCommonEdittextPasswordOutlinedboxBinding oldPasswordInput;
    public final ViewCommonSetupPasswordBinding setupPassword;

    public PageUserChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // DataBindingUtil.bind returns the binding already on the included view or creates one, so
        // both fields are ready once the constructor ends.
        oldPasswordInput = DataBindingUtil.bind(root.findViewById(R.id.oldPasswordInput));
        setupPassword = DataBindingUtil.bind(root.findViewById(R.id.setupPassword));
        setRootTag(root);
    }
}
