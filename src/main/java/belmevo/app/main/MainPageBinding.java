/*
 * Declares the main page's view fields, a pager, a divider and a bottom list, and the static
 * inflate entry points that build the page through the data-binding library. The concrete binding
 * supplies those views after mapping them by id.
 */
package belmevo.app.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public abstract class MainPageBinding extends ViewDataBinding {

    // views
    public final RecyclerView bottomView;
    public final View divider;
    public final DisableSwipeViewPager viewPager;

    protected MainPageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView bottomView, View divider, DisableSwipeViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static MainPageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
            // Delegates using the library's default binding component.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root view to its
        // own hierarchy. The cast holds only if page_yq_main yields this binding type.
        return (MainPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_yq_main, null, false, bindingComponent);
    }

}
