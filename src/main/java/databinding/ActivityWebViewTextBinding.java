package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/activity_web_view_text.xml: a FrameLayout root with no bound children.
 */
public final class ActivityWebViewTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityWebViewTextBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityWebViewTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies LayoutParams for the root even when not attaching.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_view_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityWebViewTextBinding bind(View rootView) {
        // With no child views to look up, only a null root is rejected, and the message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the layout's root is not a FrameLayout.
        return new ActivityWebViewTextBinding((FrameLayout) rootView);
    }
}
