package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/activity_profile.xml: a FrameLayout root with no bound children.
 */
public final class ActivityProfileBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityProfileBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; it is added to the parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityProfileBinding bind(View rootView) {
        // A null root is reported here with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Nothing inside is looked up; a root of another type fails this cast.
        return new ActivityProfileBinding((FrameLayout) rootView);
    }
}
