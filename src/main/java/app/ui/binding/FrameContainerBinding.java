/*
 * Inflates the activity_new_profile layout and wraps its FrameLayout root, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public FrameContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The root is the frameLayoutContainer that screens add their fragment to.
     */
    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given container layout
        // parameters; a root that is not a FrameLayout fails the cast.
        View root = inflater.inflate(R.layout.activity_new_profile, null, false);
        return new FrameContainerBinding((FrameLayout) root);
    }
}
