/*
 * Binds a root that is itself the banner; the constructor casts the root to AdView, so the
 * layout's root must be one.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public class ItemTrackMainAdsBannerBinding extends ViewDataBinding {
    public final AdView adView;

    public ItemTrackMainAdsBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast fails with ClassCastException when the root is not an AdView.
        adView = (AdView) root;
        setRootTag(root);
    }
}
