/*
 * Holds what list-row bindings share: the label text view, the icon image view, and the row
 * variables that a subclass's setters write and its executeBindings pass reads. A subclass
 * constructor hands the two views in after view mapping.
 */
package belmevo.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView labelView;
    public final android.widget.ImageView iconView;

    // variables
    @androidx.annotation.Nullable
    protected java.lang.String mTitleText;
    @androidx.annotation.Nullable
    protected java.lang.String mDetailText;
    /**
     * A primitive, so unlike the nullable Boolean flags it has no null case and starts false.
     */
    protected boolean mSelected;
    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener mClickListener;
    @androidx.annotation.Nullable
    protected java.lang.String mBadgeText;
    @androidx.annotation.Nullable
    protected java.lang.Boolean mDividerVisible;
    @androidx.annotation.Nullable
    protected java.lang.Boolean mVisible;

    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }
}
