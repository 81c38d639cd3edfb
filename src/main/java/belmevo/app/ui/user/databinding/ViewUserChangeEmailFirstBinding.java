/*
 * Binds the first change-email step. The text views and the button are looked up once, the code
 * box gets its own binding, and setters write straight to the views. The code arrives through
 * setCode as an observable field that is handed on to the box's binding; every other setter takes
 * a plain string.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextCountdownOutlinedboxBinding;

/**
 * The first step of changing the email: the account's email, the code sent to it, and a button.
 */
public class ViewUserChangeEmailFirstBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView account;
    public final ViewCommonEdittextCountdownOutlinedboxBinding codeInput;
    public final TextView hint;
    public final Button submitButton;

    public ViewUserChangeEmailFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        account = root.findViewById(R.id.account);
        // The included code box's binding, which setCode feeds.
        codeInput = DataBindingUtil.bind(root.findViewById(R.id.codeInput));
        hint = root.findViewById(R.id.hint);
        submitButton = root.findViewById(R.id.submitButton);
        setRootTag(root);
    }

    public static ViewUserChangeEmailFirstBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add the returned root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.view_user_change_email_first, null, false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setAccount(String text) {
        account.setText(text);
    }

    public void setCode(ObservableField<String> code) {
        // The field object is passed through as it is; no value is read or copied here.
        codeInput.setValue(code);
    }

    public void setHint(String text) {
        hint.setText(text);
    }

    /**
     * Changes only the label; setButtonClick sets what the button does.
     */
    public void setButtonText(String text) {
        submitButton.setText(text);
    }

    /**
     * Replaces any listener set on the button before.
     */
    public void setButtonClick(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }
}
