/*
 * Base of the generated bindings shared by the bottom-bar item layouts. It holds the label and
 * icon image views and one field per layout variable, while each generated subclass implements the
 * setters. Callers set variables, and the data-binding runtime later applies the stored values to
 * the views.
 */
package belmevo.app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a bottom-bar item (the item_yq_main_bottom_nav_* layouts). The setters
 * store values here and executeBindings reads them back.
 */
public abstract class ListItemSharedBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView labelView;
    /**
     * Both views are fixed at construction and never change.
     */
    public final android.widget.ImageView iconView;

    // variables
    @androidx.annotation.Nullable
    protected java.lang.String mTitleText;
    @androidx.annotation.Nullable
    protected java.lang.String mDetailText;
    /**
     * Primitive flags start false, so an item is unselected and shows no dot until set.
     */
    protected boolean mSelected;
    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener mClickListener;
    @androidx.annotation.Nullable
    protected java.lang.String mBadgeText;
    @androidx.annotation.Nullable
    protected java.lang.Boolean mDividerVisible;
    /**
     * The items' callers never set it, so an item shows its icon and label unless told otherwise.
     */
    @androidx.annotation.Nullable
    protected java.lang.Boolean mVisible = true;
    protected boolean mShowDot;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding unchanged, then keeps
     * the two views.
     */
    protected ListItemSharedBinding(Object bindingComponent, View root, int localFieldCount, ImageView labelView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setSelected(boolean Selected);

    public abstract void setDividerVisible(@androidx.annotation.Nullable java.lang.Boolean DividerVisible);

    public abstract void setDetailText(@androidx.annotation.Nullable java.lang.String DetailText);

    public abstract void setBadgeText(@androidx.annotation.Nullable java.lang.String BadgeText);

    /**
     * Passing null replaces the default true held in mVisible.
     */
    public abstract void setVisible(@androidx.annotation.Nullable java.lang.Boolean Visible);

    public abstract void setTitleText(@androidx.annotation.Nullable java.lang.String TitleText);

    /** Shows the badge as a dot (an unread mark) while true. */
    public abstract void setShowDot(boolean ShowDot);
}
