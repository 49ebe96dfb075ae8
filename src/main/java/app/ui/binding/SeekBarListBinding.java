package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * One class serving two layouts: variant 0 is a LinearLayout with status text and a seek bar,
 * variant 1 a FrameLayout with an icon and a list.
 */
public final class SeekBarListBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;

    @Override
    public View getRoot() {
        // The cast must match the constructor that set the variant; variant 0 is always paired
        // with a LinearLayout root.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    /**
     * secondText and thirdText are accepted but not stored, so only statusText and seekBar are
     * reachable afterwards.
     */
    public SeekBarListBinding(LinearLayout linearLayout, TextView statusText, TextView secondText, TextView thirdText, FixedDiscreteSeekBar seekBar) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.firstView = statusText;
        this.secondView = seekBar;
    }

    /**
     * Here secondView holds a RecyclerView, so callers must cast it according to the variant.
     */
    public SeekBarListBinding(FrameLayout frameLayout, ImageView statusIcon, RecyclerView recyclerView) {
        this.variant = 1;
        this.rootView = frameLayout;
        this.firstView = statusIcon;
        this.secondView = recyclerView;
    }
}
