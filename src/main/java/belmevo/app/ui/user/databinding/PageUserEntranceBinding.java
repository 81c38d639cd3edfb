/*
 * Binds the entrance page, keeping only the close button, whose tap the caller sets; no field here
 * holds the forms' container.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.R;

/**
 * The entrance page: a close button above the container of its forms.
 */
public class PageUserEntranceBinding extends ViewDataBinding {
    /**
     * Private, so setNavigateClick is the only way to reach this button.
     */
    private final View navigateButton;

    public PageUserEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        navigateButton = root.findViewById(R.id.navigateButton);
        setRootTag(root);
    }

    public static PageUserEntranceBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.page_user_entrance, null, false);
    }

    public void setNavigateClick(View.OnClickListener navigateClick) {
        navigateButton.setOnClickListener(navigateClick);
    }
}
