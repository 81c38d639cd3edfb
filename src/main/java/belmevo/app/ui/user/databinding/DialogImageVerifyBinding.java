/*
 * Binds the image-verification dialog. Callers use the public fields to show the code image and
 * read the typed code. The resend control is reached only through setters, each of which stores
 * the value and pushes it to the view at once. The getters return what was last set, not the
 * view's current state.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * The captcha dialog: the image, the code typed from it and a resend control.
 */
public class DialogImageVerifyBinding extends ViewDataBinding {
    public final ImageView ivCode;
    public final EditText etCode;
    /**
     * Private, so the resend view changes only through the two setters, which keep the stored
     * fields in step with it.
     */
    private final TextView resend;
    private String resendText;
    private View.OnClickListener onResendClickListener;

    public DialogImageVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivCode = root.findViewById(R.id.ivCode);
        etCode = root.findViewById(R.id.etCode);
        resend = root.findViewById(R.id.resend);
        setRootTag(root);
    }

    public static DialogImageVerifyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_image_verify, null, false);
    }

    /**
     * This is null until setResendText is first called.
     */
    public String getResendText() {
        return resendText;
    }

    public void setResendText(String resendText) {
        this.resendText = resendText;
        resend.setText(resendText);
    }

    public View.OnClickListener getOnResendClickListener() {
        return onResendClickListener;
    }

    /**
     * Passing null clears the view's listener. On Android, setting a listener also makes the view
     * clickable.
     */
    public void setOnResendClickListener(View.OnClickListener onResendClickListener) {
        this.onResendClickListener = onResendClickListener;
        resend.setOnClickListener(onResendClickListener);
    }
}
