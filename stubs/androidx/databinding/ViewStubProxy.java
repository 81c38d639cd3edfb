// Stand-in for androidx.databinding.ViewStubProxy (data-binding runtime, not served by any registry).
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * A ViewStub of a bound layout: once inflated, its binding is the layout's binding.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            mViewDataBinding = DataBindingUtil.bind(inflated);
            mViewStub = null;
        });
    }

    public boolean isInflated() {
        return mViewStub == null;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    public ViewStub getViewStub() {
        return mViewStub;
    }
}
