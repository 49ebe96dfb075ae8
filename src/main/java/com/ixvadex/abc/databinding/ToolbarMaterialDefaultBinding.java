package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/toolbar_material_default.xml: a MaterialToolbar root with no bound children.
 */
public final class ToolbarMaterialDefaultBinding implements ViewBinding {
    public final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;

    public ToolbarMaterialDefaultBinding(MaterialToolbar rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public MaterialToolbar getRoot() {
        return this.rootView;
    }

    public static ToolbarMaterialDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ToolbarMaterialDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the toolbar itself; attaching is done below only when asked.
        View root = inflater.inflate(R.layout.toolbar_material_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ToolbarMaterialDefaultBinding bind(View rootView) {
        // A null root fails here with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is itself the toolbar, so rootView and toolbar are one view; a root that is not
        // a MaterialToolbar fails this cast.
        MaterialToolbar toolbar = (MaterialToolbar) rootView;
        return new ToolbarMaterialDefaultBinding((MaterialToolbar) rootView, toolbar);
    }
}
