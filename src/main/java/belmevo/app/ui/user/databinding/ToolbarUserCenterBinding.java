/*
 * Binds a header whose layout root is a toolbar, and shows a given string as that toolbar's title.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The user centre's header: a toolbar showing the style's title and the actions set on it.
 */
public class ToolbarUserCenterBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) root;
        setRootTag(root);
    }

    /**
     * The string passed as style only becomes the toolbar's title text; nothing else about the
     * toolbar changes.
     */
    public void setStyle(String style) {
        toolbar.setTitle(style);
    }
}
