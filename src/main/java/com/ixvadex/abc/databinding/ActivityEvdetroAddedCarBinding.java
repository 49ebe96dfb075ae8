/*
 * Gives typed access to the LinearLayout root and four child views of one layout. Both inflate
 * overloads hand the inflated root to bind, which finds the four views by id in field order and
 * returns a binding only when all exist; otherwise it throws naming the first id it missed.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_added_car.xml: a LinearLayout root with image, title, description, button.
 */
public final class ActivityEvdetroAddedCarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final MaterialButton button;

    /**
     * No checks here; callers building the binding directly must pass non-null views, as bind
     * does.
     */
    public ActivityEvdetroAddedCarBinding(LinearLayout rootView, ImageView image, TextView title, TextView description, MaterialButton button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroAddedCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroAddedCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.activity_evdetro_added_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroAddedCarBinding bind(View rootView) {
        int id;
        // Lookups run image, title, description, button; e.g. if title and button are both
        // missing, the break at title leaves id at R.id.title and the button is never looked up.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityEvdetroAddedCarBinding((LinearLayout) rootView, image, title, description, button);
        }
        // The resource name, not the raw integer, goes into the NullPointerException message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
