/*
 * Ties the verification layout's views to typed fields, so screen code reaches the PIN entry, both
 * buttons and the label directly. Both inflate overloads end in bind, which finds each view by id
 * under the root and builds the holder only when all four exist; a missing one raises an exception
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;
import com.ixvadex.abc.ui.pin.PinView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/verification.xml: a LinearLayout root with pinView, button, label, buttonResetPin.
 */
public final class VerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PinView2 pinView;
    public final MaterialButton button;
    public final TextView label;
    public final MaterialButton buttonResetPin;

    public VerificationBinding(LinearLayout rootView, PinView2 pinView, MaterialButton button, TextView label, MaterialButton buttonResetPin) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.button = button;
        this.label = label;
        this.buttonResetPin = buttonResetPin;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static VerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached still lets parent supply layout params; the root is added by hand
        // afterwards only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static VerificationBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the view just
        // searched for, so the code after the block knows which one was missing.
        missingId: {
            id = R.id.pinView;
            PinView2 pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.buttonResetPin;
            MaterialButton buttonResetPin = ViewBindings.findChildViewById(rootView, id);
            if (buttonResetPin == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a LinearLayout; a root of another type throws
            // ClassCastException here.
            return new VerificationBinding((LinearLayout) rootView, pinView, button, label, buttonResetPin);
        }
        // getResourceName turns the id back into its full package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
