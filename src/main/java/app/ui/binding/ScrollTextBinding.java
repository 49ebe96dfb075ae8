/*
 * Holds a ScrollView root and a body TextView, both supplied by the caller; getRoot returns the
 * ScrollView while bodyText is read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView bodyText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public ScrollTextBinding(ScrollView scroll, TextView text) {
        this.rootView = scroll;
        this.bodyText = text;
    }
}
