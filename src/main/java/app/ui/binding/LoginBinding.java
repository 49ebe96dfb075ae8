/*
 * Gives typed access to the login screen's views so callers don't repeat id lookups. inflate
 * builds the view tree and hands it to bind. bind finds the spinner, the phone field and the
 * button beneath the root and wraps them, with the root, in one object whose fields never change.
 * A layout edit that drops or renames one of these ids fails on the first inflate with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/login.xml: a LinearLayout root with spinner, editTextPhone, button.
 */
public final class LoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Spinner spinner;
    public final EditText editTextPhone;
    public final MaterialButton button;

    public LoginBinding(LinearLayout rootView, Spinner spinner, EditText editTextPhone, MaterialButton button) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.editTextPhone = editTextPhone;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent without adding it yet; addView below does the adding, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static LoginBinding bind(View rootView) {
        // Holds whichever id is being looked up, so after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.editTextPhone;
            EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhone == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a layout whose top element is not a
            // LinearLayout throws ClassCastException here instead of the missing-view message.
            return new LoginBinding((LinearLayout) rootView, spinner, editTextPhone, button);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
