/*
 * Binds the track page without naming any of its views; it serves mainly for its inflate factory.
 */
package belmevo.app.ui.track.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * The track page: it shows either the welcome view or the lists.
 */
public class PageTrackMainBinding extends ViewDataBinding {
    public PageTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public static PageTrackMainBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.page_track_main, null, false);
    }
}
