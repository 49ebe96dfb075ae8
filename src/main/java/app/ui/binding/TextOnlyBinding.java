/*
 * Wraps a layout whose only view is a TextView, which serves as the root; getRoot returns it with
 * no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    public final TextView rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public TextOnlyBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
