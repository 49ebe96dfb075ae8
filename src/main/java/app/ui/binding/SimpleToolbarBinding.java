/*
 * Inflates the toolbar_simple layout, attaches it to parent on request, and wraps its Toolbar
 * root.
 */
package app.ui.binding;

import com.ixvadex.abc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class SimpleToolbarBinding implements ViewBinding {
    public final Toolbar rootView;

    public static SimpleToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.toolbar_simple, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // A null root raises NullPointerException with message rootView; otherwise the root is
        // cast to Toolbar, which fails with ClassCastException for any other type.
        if (inflate != null) {
            return new SimpleToolbarBinding((Toolbar) inflate);
        }
        throw new NullPointerException("rootView");
    }

    public SimpleToolbarBinding(Toolbar root) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
