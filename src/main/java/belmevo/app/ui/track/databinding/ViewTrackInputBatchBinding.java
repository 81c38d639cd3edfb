/*
 * Binds a layout that is one EditText, exposed as input. The constructor casts the root, so the
 * root itself must be an EditText.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The box for several numbers, one a line.
 */
public class ViewTrackInputBatchBinding extends ViewDataBinding {
    public final EditText input;

    public ViewTrackInputBatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        input = (EditText) root;
        setRootTag(root);
    }
}
