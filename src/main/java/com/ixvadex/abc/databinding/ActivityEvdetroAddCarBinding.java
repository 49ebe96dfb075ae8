/*
 * Gives typed access to the ScrollView root and five child views of one form layout. Both inflate
 * overloads end in bind, which looks the views up in field order and stops at the first missing
 * one, so the exception names only that view even when later ones are missing too.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_add_car.xml: a ScrollView root with photo, carPlateNumberTextLayout, countrySpinner, carTypeLayout, button.
 */
public final class ActivityEvdetroAddCarBinding implements ViewBinding {
    public final ScrollView rootView;
    public final SimpleDraweeView photo;
    public final TextInputLayout carPlateNumberTextLayout;
    public final Spinner countrySpinner;
    public final TextInputLayout carTypeLayout;
    public final MaterialButton button;

    /**
     * Fields are assigned as passed, with no null checks; bind checks each view for null before it
     * calls this.
     */
    public ActivityEvdetroAddCarBinding(ScrollView rootView, SimpleDraweeView photo, TextInputLayout carPlateNumberTextLayout, Spinner countrySpinner, TextInputLayout carTypeLayout, MaterialButton button) {
        this.rootView = rootView;
        this.photo = photo;
        this.carPlateNumberTextLayout = carPlateNumberTextLayout;
        this.countrySpinner = countrySpinner;
        this.carTypeLayout = carTypeLayout;
        this.button = button;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroAddCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroAddCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from it; attaching is
        // done by hand just below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_evdetro_add_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroAddCarBinding bind(View rootView) {
        int id;
        // Each step first stores the id it is about to look up, so a break leaves id naming the
        // view that was not found; e.g. a layout without carTypeLayout breaks at the fourth lookup
        // and the message names carTypeLayout.
        missingId: {
            id = R.id.photo;
            SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.carPlateNumberTextLayout;
            TextInputLayout carPlateNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (carPlateNumberTextLayout == null) {
                break missingId;
            }
            id = R.id.countrySpinner;
            Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }
            id = R.id.carTypeLayout;
            TextInputLayout carTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (carTypeLayout == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast requires the root to be a
            // ScrollView.
            return new ActivityEvdetroAddCarBinding((ScrollView) rootView, photo, carPlateNumberTextLayout, countrySpinner, carTypeLayout, button);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
