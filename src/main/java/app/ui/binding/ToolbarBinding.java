/*
 * Serves two layouts through one type. Variant 0, built by inflate from toolbar_plain, is a
 * Toolbar that is both root and view. Variant 1 has a LinearLayout root and a separate view.
 * getRoot casts the root by variant, and getCtaButton casts view to MaterialButton.
 */
package app.ui.binding;

import com.ixvadex.abc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    public final View view;

    public static ToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.toolbar_plain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            // Here the same Toolbar fills both view and rootView, so getCtaButton only applies to
            // variant 1 bindings; a null root raises NullPointerException with message rootView.
            return new ToolbarBinding(0, (Toolbar) inflate, (Toolbar) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (Toolbar) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Arguments come as variant, view, root, unlike the field order, and the root's type must
     * match the cast getRoot makes for that variant.
     */
    public ToolbarBinding(int variant, View view, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.view = view;
    }

    /**
     * Variant 1 (layout shop_bottom_sheet) passes its cta_button as the view.
     */
    public MaterialButton getCtaButton() {
        return (MaterialButton) this.view;
    }
}
