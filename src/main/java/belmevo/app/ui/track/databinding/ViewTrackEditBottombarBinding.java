/*
 * Keeps four buttons private behind setters, so callers change them only through this binding. Two
 * Boolean flags are stored and applied at once: one enables or disables all four buttons, and the
 * other picks which of the archive and move buttons shows. Text setters and getters go straight to
 * the buttons, and each click setter replaces that button's listener.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The edit mode's batch bar: activate (archived tab) or archive (active tab), delete and copy.
 */
public class ViewTrackEditBottombarBinding extends ViewDataBinding {
    /**
     * These are private, unlike the views of the other bindings, so visibility, enabling, text and
     * listeners pass only through the methods below.
     */
    private final Button archiveButton;
    private final Button moveButton;
    private final Button shareButton;
    private final Button refreshButton;
    private Boolean normalSelectAllEnabled;
    private Boolean normalIsArchiveMode;

    public ViewTrackEditBottombarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        archiveButton = root.findViewById(R.id.archiveButton);
        moveButton = root.findViewById(R.id.moveButton);
        shareButton = root.findViewById(R.id.shareButton);
        refreshButton = root.findViewById(R.id.refreshButton);
        setRootTag(root);
    }

    public Boolean getNormalSelectAllEnabled() {
        return normalSelectAllEnabled;
    }

    /** With nothing selected, no button works. */
    public void setNormalSelectAllEnabled(Boolean enabled) {
        normalSelectAllEnabled = enabled;
        for (Button button : new Button[]{archiveButton, moveButton, shareButton, refreshButton}) {
            // A null value unboxes to false, which disables every button.
            button.setEnabled(safeUnbox(enabled));
        }
    }

    public Boolean getNormalIsArchiveMode() {
        return normalIsArchiveMode;
    }

    public void setNormalIsArchiveMode(Boolean archiveMode) {
        normalIsArchiveMode = archiveMode;
        // The two buttons exclude each other: true shows archive and removes move from the layout,
        // and false or null does the reverse.
        archiveButton.setVisibility(safeUnbox(archiveMode) ? View.VISIBLE : View.GONE);
        moveButton.setVisibility(safeUnbox(archiveMode) ? View.GONE : View.VISIBLE);
    }

    public String getNormalSelectText() {
        // The text is read back from the button, not from a stored field, so it reflects any
        // change made to the button directly.
        return refreshButton.getText().toString();
    }

    public void setNormalSelectText(String text) {
        refreshButton.setText(text);
    }

    public String getNormalArchiveText() {
        return archiveButton.getText().toString();
    }

    public void setNormalArchiveText(String text) {
        archiveButton.setText(text);
    }

    public String getNormalMoveText() {
        return moveButton.getText().toString();
    }

    public void setNormalMoveText(String text) {
        moveButton.setText(text);
    }

    public String getNormalShareText() {
        return shareButton.getText().toString();
    }

    public void setNormalShareText(String text) {
        shareButton.setText(text);
    }

    public void setArchiveClick(View.OnClickListener click) {
        // Replaces any earlier listener; passing null removes it.
        archiveButton.setOnClickListener(click);
    }

    public void setMoveClick(View.OnClickListener click) {
        moveButton.setOnClickListener(click);
    }

    public void setShareClick(View.OnClickListener click) {
        shareButton.setOnClickListener(click);
    }

    public void setRefreshClick(View.OnClickListener click) {
        refreshButton.setOnClickListener(click);
    }
}
