/*
 * Binds the login step. The title, email and forget-password link are private and reached only
 * through setters, while the password box and login button are public. Each setter writes straight
 * to its view, so the calls may come in any order after inflate.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextPasswordOutlinedboxBinding;

/**
 * The password step of a known email.
 */
public class ViewUserEntranceLoginBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView email;
    public final ViewCommonEdittextPasswordOutlinedboxBinding passwordInput;
    public final Button loginButton;
    private final TextView forgetPassword;

    public ViewUserEntranceLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        email = root.findViewById(R.id.email);
        // The password box's own binding, from which the typed password is read.
        passwordInput = DataBindingUtil.bind(root.findViewById(R.id.passwordInput));
        loginButton = root.findViewById(R.id.loginButton);
        forgetPassword = root.findViewById(R.id.forgetPassword);
        setRootTag(root);
    }

    public static ViewUserEntranceLoginBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_user_entrance_login, null, false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Shows the email as display text; it is not an input here.
     */
    public void setEmail(String text) {
        email.setText(text);
    }

    public void setLoginText(String text) {
        loginButton.setText(text);
    }

    public void setLoginClick(View.OnClickListener loginClick) {
        // Replaces any listener set on the login button before.
        loginButton.setOnClickListener(loginClick);
    }

    public void setForgetPasswordText(String text) {
        forgetPassword.setText(text);
    }

    /**
     * The forget-password text is a tap target of its own, separate from the login button.
     */
    public void setForgetPasswordClick(View.OnClickListener forgetPasswordClick) {
        forgetPassword.setOnClickListener(forgetPasswordClick);
    }
}
