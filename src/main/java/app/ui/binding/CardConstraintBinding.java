package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two layouts share this class: variant 0 expects a ConstraintLayout root, any other value a
 * CardView.
 */
public final class CardConstraintBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    @Override
    public View getRoot() {
        // The root is stored as ViewGroup, so a mismatch with the variant only shows up here as
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    /**
     * The three child views are kept as plain View, and callers cast them for their layout.
     */
    public CardConstraintBinding(ViewGroup root, View view1, View view2, View view3, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.firstView = view1;
        this.secondView = view2;
        this.thirdView = view3;
    }
}
