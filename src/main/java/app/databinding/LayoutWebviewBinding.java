/*
 * Holds the views of the web view layout: a frame root, a web view and a progress bar. The inflate
 * methods read the layout and hand its root to bind, which looks up both children by id once and
 * wraps them, so callers reach them through fields instead of repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/layout_webview.xml: a FrameLayout root with webView, progressBar.
 */
public final class LayoutWebviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    public LayoutWebviewBinding(FrameLayout rootView, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutWebviewBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static LayoutWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params from it, while attaching is
        // done by hand below; the parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static LayoutWebviewBinding bind(View rootView) {
        int id;
        // A break leaves this block with id holding the missing view's id; the only way out
        // without a break is the return.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new LayoutWebviewBinding((FrameLayout) rootView, webView, progressBar);
        }
        // getResourceName gives the full name, such as the package, then ":id/progressBar", for
        // the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
