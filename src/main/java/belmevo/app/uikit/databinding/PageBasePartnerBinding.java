/*
 * Binds a layout whose root is a WebView and exposes it for loading pages; the constructor's cast
 * fails on any other root.
 */
package belmevo.app.uikit.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A partner's page: its web view.
 */
public class PageBasePartnerBinding extends ViewDataBinding {
    public final WebView webView;

    public PageBasePartnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = (WebView) root;
        setRootTag(root);
    }
}
