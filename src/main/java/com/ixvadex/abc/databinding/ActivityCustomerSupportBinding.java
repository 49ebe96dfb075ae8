/*
 * Gives typed access to the root LinearLayout and the single MaterialButton of one layout.
 * Inflation always goes through bind, which finds the button by id beneath the root and either
 * builds the binding or throws naming the missing id.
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
 * Binds layout/activity_customer_support.xml: a LinearLayout root with button.
 */
public final class ActivityCustomerSupportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public ActivityCustomerSupportBinding(LinearLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCustomerSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityCustomerSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching happens on
        // the next line, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityCustomerSupportBinding bind(View rootView) {
        int id;
        // With one view to check, the block exits early only when the button is absent, leaving id
        // at R.id.button for the error message.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ActivityCustomerSupportBinding((LinearLayout) rootView, button);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
