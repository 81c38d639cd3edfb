/*
 * Binds the registration step. The title, email and tip are private and set through setters, while
 * the code box, password box and register button are public. Unlike the two-box password form,
 * this step has a single password box plus a tip text.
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
import belmevo.app.uikit.databinding.ViewCommonEdittextCountdownOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEdittextPasswordOutlinedboxBinding;

/**
 * The registration step of a new email: the code sent to it and a password.
 */
public class ViewUserEntranceRegisterBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView email;
    public final ViewCommonEdittextCountdownOutlinedboxBinding codeInput;
    public final ViewCommonEdittextPasswordOutlinedboxBinding passwordInput;
    private final TextView tip;
    public final Button registerButton;

    public ViewUserEntranceRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        email = root.findViewById(R.id.email);
        // Each included box gets its own binding, so its input is read from codeInput and
        // passwordInput rather than from views held here.
        codeInput = DataBindingUtil.bind(root.findViewById(R.id.codeInput));
        passwordInput = DataBindingUtil.bind(root.findViewById(R.id.passwordInput));
        tip = root.findViewById(R.id.tip);
        registerButton = root.findViewById(R.id.registerButton);
        setRootTag(root);
    }

    public static ViewUserEntranceRegisterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_user_entrance_register, null, false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setEmail(String text) {
        email.setText(text);
    }

    /**
     * Sets the tip's text only; its visibility is left as the layout has it.
     */
    public void setTip(String text) {
        tip.setText(text);
    }

    /**
     * Changes only the label; setRegisterClick sets what the button does.
     */
    public void setRegisterText(String text) {
        registerButton.setText(text);
    }

    /**
     * Replaces any listener set on the register button before.
     */
    public void setRegisterClick(View.OnClickListener registerClick) {
        registerButton.setOnClickListener(registerClick);
    }
}
