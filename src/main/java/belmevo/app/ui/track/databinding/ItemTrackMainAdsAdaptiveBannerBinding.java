/*
 * Binds a root that is itself the ad container; the constructor casts the root to ViewGroup, so
 * the layout's root must be one.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackMainAdsAdaptiveBannerBinding extends ViewDataBinding {
    public final ViewGroup adContainer;

    public ItemTrackMainAdsAdaptiveBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast fails with ClassCastException when the root is not a ViewGroup.
        adContainer = (ViewGroup) root;
        setRootTag(root);
    }
}
