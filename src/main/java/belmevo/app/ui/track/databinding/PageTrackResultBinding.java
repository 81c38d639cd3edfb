/*
 * Binds the result page. The toolbar and the list are found by id. The preview and the bottom bar
 * are included layouts, and each gets a binding of its own.
 */
package belmevo.app.ui.track.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.track.R;

/**
 * The result page: the toolbar, the rows of the number, the carrier preview in their place while it
 * shows, and the bottom bar.
 */
public class PageTrackResultBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ViewTrackPreviewConfirmBinding preview;
    public final ViewTrackResultBottomBarBinding bottomBar;

    public PageTrackResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // DataBindingUtil.bind turns each included view into its own binding object, so callers
        // reach their setters through preview and bottomBar, not through this class.
        preview = DataBindingUtil.bind(root.findViewById(R.id.preview));
        bottomBar = DataBindingUtil.bind(root.findViewById(R.id.bottomBar));
        setRootTag(root);
    }

    public static PageTrackResultBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent; the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.page_track_result, null, false);
    }
}
