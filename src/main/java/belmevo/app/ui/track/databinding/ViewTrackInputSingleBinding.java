/*
 * Holds the input, note and tag button of one number's entry row, each found by id once at
 * construction; the 0 passed to super means the binding watches no observable values.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The box for one number, with its note and its tag.
 */
public class ViewTrackInputSingleBinding extends ViewDataBinding {
    public final EditText input;
    public final EditText note;
    public final Button tagButton;

    public ViewTrackInputSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        input = root.findViewById(R.id.input);
        note = root.findViewById(R.id.note);
        tagButton = root.findViewById(R.id.tagButton);
        // Tags the root with this binding so a later lookup from the view returns it.
        setRootTag(root);
    }
}
