/*
 * Binds a list row's label, icon, badge, detail, divider and root views to row state, on top of
 * the fields in ListItemBaseBinding. Each setter marks its bit, reports its property id and
 * requests a rebind, and executeBindings applies only the changed values. Unlike
 * ListItemAltBinding, this row writes the title into the label through
 * TextBindingAdapters.bindText and recolours label and detail text by selection. It has no dot
 * setter.
 */
package belmevo.app.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.R;

public class ListItemBinding extends belmevo.app.main.ListItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView badgeView;
    private final android.widget.TextView detailView;
    private final android.view.View dividerView;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: 0 root layout, 1 icon, 2 label, 3 badge, 4 detail and 5 divider, matching the
        // casts in the private constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.badgeView = (android.widget.TextView) bindings[3];
        this.badgeView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[4];
        this.detailView.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned; it replaces the all-ones
        // initial flags with bit 0x80.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // 0x80 is part of every mask in executeBindings, so this one bit rebinds every
                // view.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // An unknown id returns false and sets nothing. Visible arrives under id 354, as in
        // ListItemAltBinding. A null for 304 throws NullPointerException when it is unboxed
        // to boolean.
        boolean variableSet = true;
            if (311 == variableId) {
                setDividerVisible((java.lang.Boolean) variable);
            }
            else if (304 == variableId) {
                setSelected((boolean) variable);
            }
            else if (354 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (96 == variableId) {
                setTitleText((java.lang.String) variable);
            }
            else if (339 == variableId) {
                setDetailText((java.lang.String) variable);
            }
            else if (353 == variableId) {
                setBadgeText((java.lang.String) variable);
            }
            else if (190 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Here the title has its own bit, 0x8, and is passed to labelView in executeBindings.
     */
    public void setTitleText(@androidx.annotation.Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setVisible(@androidx.annotation.Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    /**
     * Selected uses bit 0x2 here but 0x20 in ListItemAltBinding, so bit values cannot be copied
     * between the two classes.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    public void setDividerVisible(@androidx.annotation.Nullable java.lang.Boolean DividerVisible) {
        this.mDividerVisible = DividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }
    public void setDetailText(@androidx.annotation.Nullable java.lang.String DetailText) {
        this.mDetailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    public void setBadgeText(@androidx.annotation.Nullable java.lang.String BadgeText) {
        this.mBadgeText = BadgeText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits: 0x1 divider, 0x2 selected, 0x4 visible, 0x8 title, 0x10 detail, 0x20 badge, 0x40
        // click listener, 0x80 all.
        java.lang.Boolean dividerVisible = mDividerVisible;
        boolean selected = mSelected;
        java.lang.Boolean visible = mVisible;
        java.lang.String titleText = mTitleText;
        java.lang.String detailText = mDetailText;
        java.lang.String badgeText = mBadgeText;
        android.view.View.OnClickListener clickListener = mClickListener;

        boolean dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible = false;
        boolean visibleAndroidDatabindingViewDataBindingNOBooleanVisible = false;
        int labelViewTextColor = 0;
        int detailViewTextColor = 0;
        boolean badgeTextAndroidTextTextUtilsIsEmptyBadgeText = false;

        if ((dirtyFlags & 0x81L) != 0) {
            dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible = !androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                // mark which colour branch was taken
                if(selected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // selected rows use the surface colour, others the disable-only text colour
            labelViewTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(this.labelView, R.color.color_primary_surface) : androidx.databinding.ViewDataBinding.getColorFromResource(this.labelView, R.color.text_color_primary_disable_only);
            // Each colour is resolved through its own view, so the detail colour comes from
            // detailView even though the resource ids match the label's.
            detailViewTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(this.detailView, R.color.color_primary_surface) : androidx.databinding.ViewDataBinding.getColorFromResource(this.detailView, R.color.text_color_primary_disable_only);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox maps null to false, so a null visible gives true here.
            visibleAndroidDatabindingViewDataBindingNOBooleanVisible = !androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // TextUtils.isEmpty returns true for null and for "", so both yield the same badge
            // flag.
            badgeTextAndroidTextTextUtilsIsEmptyBadgeText = android.text.TextUtils.isEmpty(badgeText);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // Both colours are set in the same 0x82 block above, so the default 0 is never
            // applied.
            this.labelView.setTextColor(labelViewTextColor);
            this.detailView.setTextColor(detailViewTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            belmevo.app.uikit.binding.adapters.TextBindingAdapters.bindText(this.labelView, titleText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The order is label, icon, detail, with the icon again taking the flag as the third
            // argument.
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.labelView, visibleAndroidDatabindingViewDataBindingNOBooleanVisible, null);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.iconView, null, visibleAndroidDatabindingViewDataBindingNOBooleanVisible);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.detailView, visibleAndroidDatabindingViewDataBindingNOBooleanVisible, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null listener clears the root's click handling, as View.setOnClickListener does.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badgeText);
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.badgeView, null, badgeTextAndroidTextTextUtilsIsEmptyBadgeText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // A null dividerVisible unboxes to false, so true is passed here.
            belmevo.app.uikit.binding.adapters.ViewBindingAdapters.bindVisibility(this.dividerView, null, dividerVisibleAndroidDatabindingViewDataBindingNOBooleanDividerVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
