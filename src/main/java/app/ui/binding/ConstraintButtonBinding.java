/*
 * Inflates the activity_checkin layout with no parent and wraps its ConstraintLayout root together
 * with the required button found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;

    public ConstraintButtonBinding(ConstraintLayout root, MaterialButton button) {
        this.rootView = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ConstraintButtonBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and is not
        // attached, leaving the caller to place it.
        View root = inflater.inflate(R.layout.activity_checkin, null, false);
        MaterialButton button = ViewBindings.findChildViewById(root, R.id.button);
        // A missing button raises NullPointerException carrying the id's resource name instead of
        // returning a partial binding; a root that is not a ConstraintLayout fails the cast below.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.button)));
        }
        return new ConstraintButtonBinding((ConstraintLayout) root, button);
    }
}
