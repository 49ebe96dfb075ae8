/*
 * Wraps the inflated register layout so callers reach its two buttons as typed fields instead of
 * looking them up by id each time. Both inflate overloads end in bind, which resolves each child
 * by id under the root and builds the holder; the fields are final and fixed from construction on.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_register.xml: a LinearLayout root with button, secondaryButton.
 */
public final class ActivityEvdetroRegisterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final MaterialButton secondaryButton;

    public ActivityEvdetroRegisterBinding(LinearLayout rootView, MaterialButton button, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.button = button;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root that parent's layout params;
        // it is added below only on request, so a null parent works while attachToParent is false
        // but fails at addView when it is true.
        View root = inflater.inflate(R.layout.activity_evdetro_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroRegisterBinding bind(View rootView) {
        int id;
        // The labelled block is a jump target: a failed lookup breaks out while id still holds the
        // id that was not found. For example, if button is found but secondaryButton is not, id is
        // R.id.secondaryButton at the break.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here rather than a missing-view error.
            return new ActivityEvdetroRegisterBinding((LinearLayout) rootView, button, secondaryButton);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view, not a bare number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
