/*
 * Holds typed references to the splash layout's logo and progress bar under a FrameLayout root.
 * Inflating goes through bind, which finds both views in order and either returns the binding or
 * throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/splash.xml: a FrameLayout root with logo, progressBar.
 */
public final class SplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView logo;
    public final ProgressBar progressBar;

    public SplashBinding(FrameLayout rootView, ImageView logo, ProgressBar progressBar) {
        this.rootView = rootView;
        this.logo = logo;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root takes layout params suited to that
        // parent; addView then attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static SplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Both views were found; the root cast fails with ClassCastException if the layout
            // root is not a FrameLayout.
            return new SplashBinding((FrameLayout) rootView, logo, progressBar);
        }
        // Reached only through a break, with id set to the lookup that returned null, logo first,
        // then progressBar.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
