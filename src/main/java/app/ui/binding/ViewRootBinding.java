/*
 * Wraps any View as a layout root with no bound children; getRoot returns it as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewRootBinding implements ViewBinding {
    public final View rootView;

    public ViewRootBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
