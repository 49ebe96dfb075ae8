/*
 * Inflates the dialog_email_input layout, requires the emailLayout TextInputLayout in it, and
 * wraps that field with the LinearLayout root.
 */
package app.ui.binding;

import com.ixvadex.abc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputLayout emailLayout;

    public static TextInputBinding inflate(LayoutInflater inflater, FrameLayout parent) {
        // parent only supplies layout parameters and the root is never added to it here; a null
        // parent is accepted by the inflater.
        View inflate = inflater.inflate(R.layout.dialog_email_input, parent, false);
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.emailLayout);
        // Success returns early, so reaching the throw means emailLayout was not found, and the
        // message carries its resource name; a root that is not a LinearLayout fails the cast
        // instead.
        if (textInputLayout != null) {
            return new TextInputBinding((LinearLayout) inflate, textInputLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.emailLayout)));
    }

    public TextInputBinding(LinearLayout rootView, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.emailLayout = textInputLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
