/*
 * Gives typed access to the add page's views: the multi-line CheckBox, a FrameLayout that holds
 * the input box, and five buttons. Each is found by id once in the constructor.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The add page's content: the multi-line switch, the box's container and the page's buttons.
 */
public class PageTrackInputBinding extends ViewDataBinding {
    public final CheckBox multiLine;
    public final FrameLayout inputContainer;
    public final Button filterButton;
    public final Button lettersButton;
    public final Button digitsButton;
    public final Button carrierButton;
    public final Button submitButton;

    public PageTrackInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        multiLine = root.findViewById(R.id.multiLine);
        inputContainer = root.findViewById(R.id.inputContainer);
        filterButton = root.findViewById(R.id.filterButton);
        lettersButton = root.findViewById(R.id.lettersButton);
        digitsButton = root.findViewById(R.id.digitsButton);
        carrierButton = root.findViewById(R.id.carrierButton);
        submitButton = root.findViewById(R.id.submitButton);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) can
        // return it later from the view alone.
        setRootTag(root);
    }
}
