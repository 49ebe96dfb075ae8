/*
 * Wraps one of two layouts behind shared fields. Variant 0, from the first constructor, has a
 * LinearLayout root and keeps a status text and a FixedDiscreteSeekBar. Variant 1, from the second
 * constructor or inflate, has a FrameLayout root and keeps a status icon and a RecyclerView. The
 * constructor chosen fixes the variant, which getRoot uses for its cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarListBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    /**
     * primaryView holds the status TextView in variant 0 and the status ImageView in variant 1,
     * and secondaryView holds the seek bar or the list, so reading either needs a cast chosen by
     * variant.
     */
    public final View primaryView;
    public final View secondaryView;

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    public SeekBarListBinding(LinearLayout linearLayout, TextView statusText, TextView secondText, TextView thirdText, FixedDiscreteSeekBar seekBar) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.primaryView = statusText;
        this.secondaryView = seekBar;
    }

    public SeekBarListBinding(FrameLayout frameLayout, ImageView statusIcon, RecyclerView recyclerView) {
        this.variant = 1;
        this.rootView = frameLayout;
        this.primaryView = statusIcon;
        this.secondaryView = recyclerView;
    }

    /**
     * The root that the favourites screen wraps in its loading layout.
     */
    public ViewGroup getContainer() {
        return this.rootView;
    }

    /**
     * Builds variant 1 from layout fragment_favorites: the empty-state icon and the list.
     */
    public static SeekBarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress, so the single throw below names statusIcon when it is
        // missing, and recyclerView when the icon was found but the list was not.
        int id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(root, id);
        if (statusIcon != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // The root must be a FrameLayout for this cast, matching the cast getRoot makes
                // for variant 1.
                return new SeekBarListBinding((FrameLayout) root, statusIcon, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
