/*
 * Inflates the activity_web_progress layout, optionally attaches it to parent, and requires two
 * children: a ProgressBar with id webProgress and a WebView with id webView. Both are checked in
 * that order before the root is cast to LinearLayout.
 */
package app.ui.binding;

import com.ixvadex.abc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebProgressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final WebView webView;

    public static WebProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.activity_web_progress, parent, false);
        // Attaching happens before the lookups, so if a lookup throws, the root stays added to
        // parent and no binding is returned.
        if (attachToParent) {
            parent.addView(inflate);
        }
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.webProgress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.webProgress)));
        }
        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
        // Success returns early, so falling through means only the WebView is missing, since the
        // progress bar was checked above; a root that is not a LinearLayout fails the cast
        // instead.
        if (webView != null) {
            return new WebProgressBinding((LinearLayout) inflate, progressBar, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.webView)));
    }

    public WebProgressBinding(LinearLayout rootView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
