/*
 * Pairs two WebView references, the root and a second web view, both supplied by the caller;
 * getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class DualWebBinding implements ViewBinding {
    public final WebView rootView;
    public final WebView webView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public DualWebBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }
}
