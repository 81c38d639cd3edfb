/*
 * Binds the tracked-emails page. Views are looked up once, the email form gets its own binding,
 * and plain setters write text and visibility straight to the views. Two independent flags drive
 * visibility: one shows or hides the title and list together, the other the more mark, so callers
 * set both after each data change.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.R;

/**
 * The tracked-emails page: its header, the count, the list under its title (shown when it has
 * items, with a mark when there are more) and the form that adds an email.
 */
public class PageUserEmailTrackingBinding extends ViewDataBinding {
    public final TextView header;
    public final TextView count;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final TextView more;
    public final ViewCommonSetupEmailBinding emailSetupBinding;
    /**
     * Held only in this binding: setting it changes no view, and getIsTracking returns the last
     * value set, false until then.
     */
    private boolean isTracking;

    public PageUserEmailTrackingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        header = root.findViewById(R.id.header);
        count = root.findViewById(R.id.count);
        title = root.findViewById(R.id.title);
        recyclerView = root.findViewById(R.id.recyclerView);
        more = root.findViewById(R.id.more);
        emailSetupBinding = DataBindingUtil.bind(root.findViewById(R.id.emailSetupBinding));
        setRootTag(root);
    }

    public void setHeaderText(String text) {
        header.setText(text);
    }

    public void setCountText(String text) {
        count.setText(text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Title and list are hidden together with GONE, so they take no space; for example, false
     * hides both while the count stays shown.
     */
    public void setHasItems(boolean hasItems) {
        title.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    public void setHasMore(boolean hasMore) {
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    public boolean getIsTracking() {
        return isTracking;
    }

    public void setIsTracking(boolean isTracking) {
        this.isTracking = isTracking;
    }
}
