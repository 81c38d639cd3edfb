/*
 * Binds a layout whose root is a TextView that holds the dialog's message.
 */
package belmevo.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

/**
 * The body of a dialog: one message.
 */
public class DialogMessageBinding extends ViewDataBinding {
    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent or a binding component, and wrapped directly rather than
        // through DataBindingUtil.
        return new DialogMessageBinding(null, inflater.inflate(R.layout.dialog_message, null, false));
    }

    public void setMessage(String message) {
        ((TextView) getRoot()).setText(message);
    }
}
