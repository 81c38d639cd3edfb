/*
 * Binds a layout whose root is the edit text itself and exposes that root as editText.
 */
package belmevo.app.uikit.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class YqEditTextBinding extends ViewDataBinding {
    public final EditText editText;

    public YqEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout root must be an EditText, otherwise this cast throws ClassCastException.
        editText = (EditText) root;
        setRootTag(root);
    }
}
