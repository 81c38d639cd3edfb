/*
 * Binds the nickname dialog's layout and keeps its EditText, which the caller reads for the typed
 * nickname.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * The nickname being typed.
 */
public class DialogChangeNicknameBinding extends ViewDataBinding {
    public final EditText nickName;

    public DialogChangeNicknameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        nickName = root.findViewById(R.id.nickName);
        setRootTag(root);
    }

    public static DialogChangeNicknameBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller places the root view itself and
        // no parent layout params apply.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_change_nickname, null, false);
    }
}
