/*
 * Gives typed access to R.layout.fragment_directory, whose LinearLayout root must contain a
 * ComposeView and a ViewPager. inflate creates the tree, and bind resolves both views by id,
 * throwing with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_directory.xml: a LinearLayout root with composeView, viewPager.
 */
public final class FragmentDirectoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ComposeView composeView;
    public final ViewPager viewPager;

    /**
     * Takes the views as found. bind passes only non-null values, so direct callers must do the
     * same to keep the fields usable.
     */
    public FragmentDirectoryBinding(LinearLayout rootView, ComposeView composeView, ViewPager viewPager) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDirectoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentDirectoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so the layout params match the parent.
        // addView follows only when attachToParent is true, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentDirectoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // Reached only when composeView was found, so a layout missing both views reports
            // composeView.
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // A root other than a LinearLayout fails this cast with ClassCastException.
            return new FragmentDirectoryBinding((LinearLayout) rootView, composeView, viewPager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
