package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root only; children are added elsewhere at runtime.
 */
public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public FrameContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }
}
