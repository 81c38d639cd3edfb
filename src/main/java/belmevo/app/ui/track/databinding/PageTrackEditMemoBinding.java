/*
 * Gives typed access to the edit-memo page's views: a FrameLayout for the note, a detail group
 * with three text fields, and two buttons. All are found by id once, when the binding is built.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The edit-memo page's content: the note's container, the shipment detail and the save button.
 */
public class PageTrackEditMemoBinding extends ViewDataBinding {
    public final FrameLayout memoContainer;
    /**
     * Typed as a plain View, so callers can handle the group only as a whole, such as showing or
     * hiding it.
     */
    public final View detailGroup;
    public final EditText detailName;
    public final EditText detailAlias;
    public final EditText detailDate;
    public final Button typeButton;
    public final Button saveButton;

    public PageTrackEditMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        memoContainer = root.findViewById(R.id.memoContainer);
        detailGroup = root.findViewById(R.id.detailGroup);
        detailName = root.findViewById(R.id.detailName);
        detailAlias = root.findViewById(R.id.detailAlias);
        detailDate = root.findViewById(R.id.detailDate);
        typeButton = root.findViewById(R.id.typeButton);
        saveButton = root.findViewById(R.id.saveButton);
        setRootTag(root);
    }
}
