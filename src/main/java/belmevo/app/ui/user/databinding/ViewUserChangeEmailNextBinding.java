/*
 * Binds the second change-email step: a title, plus the shared email form bound from its included
 * view. The form's email box, code box and submit button are reached through setupEmail.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * The second step of changing the email: the new email with its code.
 */
public class ViewUserChangeEmailNextBinding extends ViewDataBinding {
    public final TextView title;
    public final ViewCommonSetupEmailBinding setupEmail;

    public ViewUserChangeEmailNextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        setupEmail = DataBindingUtil.bind(root.findViewById(R.id.setupEmail));
        setRootTag(root);
    }

    public static ViewUserChangeEmailNextBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add the returned root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.view_user_change_email_next, null, false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
