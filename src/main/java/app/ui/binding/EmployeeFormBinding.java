/*
 * Gives typed access to the three views of R.layout.employee_form. inflate builds the tree, and
 * bind checks idLayout, spinner and phoneNumberLayout in that order; the first absent one ends the
 * call with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/employee_form.xml: a ScrollView root with idLayout, spinner, phoneNumberLayout.
 */
public final class EmployeeFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextInputLayout idLayout;
    public final Spinner spinner;
    public final TextInputLayout phoneNumberLayout;

    /**
     * No checks here: every argument is expected to be non-null, which bind ensures before
     * calling.
     */
    public EmployeeFormBinding(ScrollView rootView, TextInputLayout idLayout, Spinner spinner, TextInputLayout phoneNumberLayout) {
        this.rootView = rootView;
        this.idLayout = idLayout;
        this.spinner = spinner;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static EmployeeFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static EmployeeFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only sets the root's LayoutParams here. Attaching waits for the
        // flag, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.employee_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static EmployeeFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.idLayout;
            TextInputLayout idLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLayout == null) {
                break missingId;
            }
            // If idLayout is found but this lookup fails, id is R.id.spinner at the break, so the
            // message names spinner and phoneNumberLayout is never looked up.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            // A root that is not a ScrollView throws ClassCastException here, after all three
            // lookups succeed.
            return new EmployeeFormBinding((ScrollView) rootView, idLayout, spinner, phoneNumberLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
