/*
 * Binds a root that is itself a native ad template; the constructor casts the root to
 * TemplateView, so the layout's root must be one.
 */
package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public class ItemTrackMainAdsNativeBinding extends ViewDataBinding {
    public final TemplateView myTemplate;

    public ItemTrackMainAdsNativeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast fails with ClassCastException when the root is not a TemplateView.
        myTemplate = (TemplateView) root;
        setRootTag(root);
    }
}
