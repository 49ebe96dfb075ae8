/*
 * Gives typed access to the ScrollView root and seven child views, four TextViews and three
 * MaterialButtons, of one layout. Both inflate overloads finish in bind, which searches for each
 * view by id beneath the root in field order and constructs the binding only when all seven are
 * present. A missing view ends the search at once and becomes a NullPointerException carrying its
 * resource name.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_car_info.xml: a ScrollView root with nameText, firstText, secondText, thirdText, getCarInfoButton, addCreditCardButton, dashBoardButton.
 */
public final class ActivityEvdetroCarInfoBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView nameText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final MaterialButton getCarInfoButton;
    public final MaterialButton addCreditCardButton;
    public final MaterialButton dashBoardButton;

    /**
     * Arguments map to fields one to one in declaration order; swapping two TextViews here would
     * compile but bind them to the wrong fields.
     */
    public ActivityEvdetroCarInfoBinding(ScrollView rootView, TextView nameText, TextView firstText, TextView secondText, TextView thirdText, MaterialButton getCarInfoButton, MaterialButton addCreditCardButton, MaterialButton dashBoardButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.getCarInfoButton = getCarInfoButton;
        this.addCreditCardButton = addCreditCardButton;
        this.dashBoardButton = dashBoardButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroCarInfoBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is inflated with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroCarInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching; the addView below requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_evdetro_car_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroCarInfoBinding bind(View rootView) {
        int id;
        // The block is exited by break on the first null lookup; id is reassigned before each
        // lookup so it always names the view just searched for.
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // From here on the lookups are the three buttons; e.g. a layout missing only
            // dashBoardButton passes six lookups and fails on the seventh.
            id = R.id.getCarInfoButton;
            MaterialButton getCarInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (getCarInfoButton == null) {
                break missingId;
            }
            id = R.id.addCreditCardButton;
            MaterialButton addCreditCardButton = ViewBindings.findChildViewById(rootView, id);
            if (addCreditCardButton == null) {
                break missingId;
            }
            id = R.id.dashBoardButton;
            MaterialButton dashBoardButton = ViewBindings.findChildViewById(rootView, id);
            if (dashBoardButton == null) {
                break missingId;
            }
            // Reached only when all seven views were found; the cast requires a ScrollView root.
            return new ActivityEvdetroCarInfoBinding((ScrollView) rootView, nameText, firstText, secondText, thirdText, getCarInfoButton, addCreditCardButton, dashBoardButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
