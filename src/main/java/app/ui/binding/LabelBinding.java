/*
 * Wraps a layout made of a single TextView, which is both the root and the only bound view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final TextView rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LabelBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
