/*
 * Holds a ConstraintLayout root and a MaterialButton, both given by the caller; it inflates and
 * looks up nothing, and getRoot returns the root as passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;

    public ConstraintActionBinding(ConstraintLayout root, MaterialButton button) {
        this.rootView = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
