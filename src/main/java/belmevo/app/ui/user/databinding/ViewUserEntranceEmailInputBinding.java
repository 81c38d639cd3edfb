/*
 * Binds the entrance's email step. The title stays private behind setTitle, while the email box,
 * submit button, privacy stub and third-party list are public. The privacy consent is not inflated
 * with the layout; it waits behind a stub until the caller inflates it.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.ui.user.R;
import belmevo.app.uikit.databinding.ViewCommonEdittextOutlinedboxBinding;

/**
 * The email step: the email, its submit button, the privacy consent and the third-party platforms.
 */
public class ViewUserEntranceEmailInputBinding extends ViewDataBinding {
    private final TextView title;
    public final ViewCommonEdittextOutlinedboxBinding emailInput;
    public final Button submitButton;
    public final ViewStubProxy privacyAgreementViewStub;
    public final ViewThirdAuthorizeListBinding authorizeInclude;

    public ViewUserEntranceEmailInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        emailInput = DataBindingUtil.bind(root.findViewById(R.id.emailInput));
        submitButton = root.findViewById(R.id.submitButton);
        // The proxy wraps the stub so that, once inflated, the consent's binding can be fetched
        // from it; before that, the consent views do not exist.
        privacyAgreementViewStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.privacyAgreementViewStub));
        // Bound from the included list view; that binding exposes no views or setters.
        authorizeInclude = DataBindingUtil.bind(root.findViewById(R.id.authorizeInclude));
        setRootTag(root);
    }

    public static ViewUserEntranceEmailInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_user_entrance_email_input, null, false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Sets only the button's text; setOnSubmitClick sets what it does.
     */
    public void setBtnLabel(String btnLabel) {
        submitButton.setText(btnLabel);
    }

    public void setOnSubmitClick(View.OnClickListener onSubmitClick) {
        submitButton.setOnClickListener(onSubmitClick);
    }
}
