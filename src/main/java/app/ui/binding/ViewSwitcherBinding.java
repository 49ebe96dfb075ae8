/*
 * Holds a root and two child views for one of several layouts, with variant deciding how getRoot
 * casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;

public final class ViewSwitcherBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;

    @Override
    public View getRoot() {
        // Variant 1 expects a ViewSwitcher root, while 0 and every other value expect a
        // LinearLayout; variant 2, for example, is cast as a LinearLayout.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (ViewSwitcher) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    public ViewSwitcherBinding(ViewGroup rootView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
