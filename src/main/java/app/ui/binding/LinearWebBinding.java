/*
 * Holds a LinearLayout root and a WebView, both supplied by the caller, with no lookup or null
 * check; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public LinearWebBinding(LinearLayout root, WebView webView) {
        this.rootView = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
