/*
 * The root view is the Toolbar itself. The title and the count live in its title and subtitle, and
 * the close action is its navigation listener, so all state stays in the Toolbar.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The edit mode's top bar: the title, the selected count under it and a close button.
 */
public class ViewTrackEditTopbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public ViewTrackEditTopbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) root;
        setRootTag(root);
    }

    public void setTopBarClick(View.OnClickListener topBarClick) {
        toolbar.setNavigationOnClickListener(topBarClick);
    }

    public String getTitle() {
        // String.valueOf turns a null title into the text "null", never into a null reference;
        // getCountText does the same for the subtitle.
        return String.valueOf(toolbar.getTitle());
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public String getCountText() {
        return String.valueOf(toolbar.getSubtitle());
    }

    public void setCountText(String countText) {
        toolbar.setSubtitle(countText);
    }
}
