/*
 * Wraps a single FrameLayout that forms the whole layout; getRoot hands it back with no child
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout root) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
