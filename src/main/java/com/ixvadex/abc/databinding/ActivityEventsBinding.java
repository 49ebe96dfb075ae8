package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/activity_events.xml: a FrameLayout root with no bound children.
 */
public final class ActivityEventsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityEventsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns this layout's root, which is what bind expects to
        // cast.
        View root = inflater.inflate(R.layout.activity_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEventsBinding bind(View rootView) {
        // A null root fails here, naming the parameter, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up, so any FrameLayout root is accepted.
        return new ActivityEventsBinding((FrameLayout) rootView);
    }
}
