/*
 * Binds the welcome layout's title, subtitle and add button, kept private so callers read and
 * change them only through the getters and setters here; inflate builds it through DataBindingUtil
 * by the layout id.
 */
package belmevo.app.ui.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The welcome view while no number is stored, with its add button.
 */
public class ViewTrackMainWelcomeBinding extends ViewDataBinding {
    private final TextView welcomeTitle;
    private final TextView welcomeSubTitle;
    private final Button addButton;

    /**
     * The three lookups run once and the fields are final, so a layout without one of these ids
     * leaves that field null and its accessors throw.
     */
    public ViewTrackMainWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        welcomeTitle = root.findViewById(R.id.welcomeTitle);
        welcomeSubTitle = root.findViewById(R.id.welcomeSubTitle);
        addButton = root.findViewById(R.id.addButton);
        setRootTag(root);
    }

    public static ViewTrackMainWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_track_main_welcome, parent, attachToParent);
    }

    /**
     * The text getters turn the view's CharSequence into a String, so any styling spans on the
     * text are dropped.
     */
    public String getWelcomeTitle() {
        return welcomeTitle.getText().toString();
    }

    public void setWelcomeTitle(String text) {
        welcomeTitle.setText(text);
    }

    public String getWelcomeSubTitle() {
        return welcomeSubTitle.getText().toString();
    }

    public void setWelcomeSubTitle(String text) {
        welcomeSubTitle.setText(text);
    }

    public String getAddText() {
        return addButton.getText().toString();
    }

    public void setAddText(String text) {
        addButton.setText(text);
    }

    /**
     * A later call replaces the listener set here, since a view holds only one click listener.
     */
    public void setAddClick(View.OnClickListener click) {
        addButton.setOnClickListener(click);
    }
}
