/*
 * Holds the note's EditText and the tag button, each found by id in the constructor. Reading or
 * writing the note goes straight through the note field.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * A number's note and its tag.
 */
public class ViewCommonEditMemoBinding extends ViewDataBinding {
    public final EditText note;
    public final Button tagButton;

    public ViewCommonEditMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        note = root.findViewById(R.id.note);
        tagButton = root.findViewById(R.id.tagButton);
        setRootTag(root);
    }
}
