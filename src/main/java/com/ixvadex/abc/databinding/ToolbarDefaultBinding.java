package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/toolbar_default.xml: a Toolbar root with no bound children.
 */
public final class ToolbarDefaultBinding implements ViewBinding {
    public final Toolbar rootView;
    public final Toolbar toolbar;

    public ToolbarDefaultBinding(Toolbar rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static ToolbarDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ToolbarDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to the parent only when asked.
        View root = inflater.inflate(R.layout.toolbar_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ToolbarDefaultBinding bind(View rootView) {
        // A null root fails here with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is itself the toolbar, so both fields hold the same view; a root that is not a
        // Toolbar fails this cast.
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarDefaultBinding((Toolbar) rootView, toolbar);
    }
}
