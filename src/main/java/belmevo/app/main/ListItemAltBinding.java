/*
 * Binds one list row's views to its row state through the Android data-binding dirty-flag cycle.
 * Each setter stores a value, sets its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the changed values
 * into the badge, detail, divider, label, icon and root views. The label and icon views are passed
 * up to the superclass; badge, detail, divider and the root are held here. A full invalidation
 * sets bit 0x80, which every binding mask in executeBindings includes except the dot mask 0x100.
 */
package belmevo.app.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemAltBinding extends belmevo.app.main.ListItemSharedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView badgeView;
    private final com.google.android.material.textview.MaterialTextView detailView;
    private final android.view.View dividerView;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemAltBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots are mapped: slot 0 is the root layout, 3 the badge, 4 the detail and 5 the
        // divider, while slots 1 and 2 are handed to the superclass; the private constructor
        // relies on this order.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.badgeView = (android.widget.TextView) bindings[3];
        this.badgeView.setTag(null);
        this.detailView = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.detailView.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned; it replaces the all-ones
        // initial flags with the single bit 0x80.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the setters use means bits set on another thread are seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than adds, so a pending dot bit 0x100 is dropped by a full
                // invalidation.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Title, detail, visible, badge, divider, selected and click listener each have an id, but
        // setShowDot has none. An unknown id changes nothing and returns false. A null for id 304
        // throws when it is cast to boolean.
        boolean variableSet = true;
            if (96 == variableId) {
                setTitleText((java.lang.String) variable);
            }
            else if (339 == variableId) {
                setDetailText((java.lang.String) variable);
            }
            else if (354 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (353 == variableId) {
                setBadgeText((java.lang.String) variable);
            }
            else if (311 == variableId) {
                setDividerVisible((java.lang.Boolean) variable);
            }
            else if (304 == variableId) {
                setSelected((boolean) variable);
            }
            else if (190 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    @Override
    public void setDividerVisible(@androidx.annotation.Nullable java.lang.Boolean DividerVisible) {
        this.mDividerVisible = DividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }
    @Override
    public void setDetailText(@androidx.annotation.Nullable java.lang.String DetailText) {
        this.mDetailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    @Override
    public void setBadgeText(@androidx.annotation.Nullable java.lang.String BadgeText) {
        this.mBadgeText = BadgeText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    @Override
    public void setVisible(@androidx.annotation.Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }
    @Override
    public void setShowDot(boolean ShowDot) {
        // Sends no property-change notice and has no setVariable id, so it can only be called
        // directly.
        this.mShowDot = ShowDot;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }
    // the title is not bound in this layout, so it only gets stored
    public void setTitleText(@androidx.annotation.Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits: 0x2 detail, 0x4 visible, 0x8 badge, 0x10 divider, 0x20 selected, 0x40 click
        // listener, 0x80 all, 0x100 dot; each mask below is one field's bit ORed with 0x80, except
        // the dot's.
        java.lang.String detailText = mDetailText;
        java.lang.Boolean visible = mVisible;
        java.lang.String badgeText = mBadgeText;
        java.lang.Boolean dividerVisible = mDividerVisible;
        boolean selected = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;

        boolean visibleAndroidDatabindingViewDataBindingNOBooleanVisible2 = false;
        boolean badgeTextAndroidTextTextUtilsIsEmptyBadgeText = false;
        boolean dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible = false;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox treats null as false, so visible == null gives true here, the same as
            // visible == false.
            visibleAndroidDatabindingViewDataBindingNOBooleanVisible2 = !androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // isEmpty is true for both null and "", so a missing badge and an empty one yield the
            // same flag.
            badgeTextAndroidTextTextUtilsIsEmptyBadgeText = android.text.TextUtils.isEmpty(badgeText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible = !androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindSelected(this.labelView, selected);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindSelected(this.detailView, selected);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Label and detail receive the flag as the second adapter argument, the icon as the
            // third.
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.labelView, visibleAndroidDatabindingViewDataBindingNOBooleanVisible2, null);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.detailView, visibleAndroidDatabindingViewDataBindingNOBooleanVisible2, null);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.iconView, null, visibleAndroidDatabindingViewDataBindingNOBooleanVisible2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The badge text is written before its visibility, both from the same snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badgeText);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.badgeView, null, badgeTextAndroidTextTextUtilsIsEmptyBadgeText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Reads mShowDot directly rather than a snapshot. It runs after the badge-text block,
            // so when the badge bit and 0x100 are both set in one pass, this is the last
            // visibility call made on badgeView.
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.badgeView, null, !mShowDot);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null dividerVisible unboxes to false, so true is passed here.
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.dividerView, null, dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
