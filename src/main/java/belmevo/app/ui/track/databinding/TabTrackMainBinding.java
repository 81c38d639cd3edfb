/*
 * Drives the tab's SmartRefreshLayout from two nullable flags, each stored and applied at once
 * when it is set. contentVisible turns pull-to-refresh on or off, and loading plays or ends the
 * refresh header.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import belmevo.app.ui.track.R;

/**
 * A tab of numbers: the list, which can be pulled to refresh while contentVisible, and shows the
 * refreshing header while loading.
 */
public class TabTrackMainBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private Boolean contentVisible;
    private Boolean loading;

    public TabTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root itself must be the SmartRefreshLayout; any other root type fails this cast when
        // the binding is built.
        refreshLayout = (SmartRefreshLayout) root;
        recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
    }

    public Boolean getContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(Boolean contentVisible) {
        this.contentVisible = contentVisible;
        // safeUnbox maps null to false, so an unset value disables pulling.
        refreshLayout.setEnableRefresh(safeUnbox(contentVisible));
    }

    public Boolean getLoading() {
        return loading;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        if (safeUnbox(loading)) {
            // Plays only the header's refresh animation. A false or null value ends it through
            // finishRefresh.
            refreshLayout.autoRefreshAnimationOnly();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
