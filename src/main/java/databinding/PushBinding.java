/*
 * Holds typed references to the push layout's image, text and two buttons. Each inflate overload
 * ends in bind, which looks the four views up under a LinearLayout root and returns a binding only
 * when all are found. Otherwise it throws NullPointerException naming the first missing id in
 * lookup order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/push.xml: a LinearLayout root with image, text, primaryButton, secondaryButton.
 */
public final class PushBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView image;
    public final TextView text;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public PushBinding(LinearLayout rootView, SimpleDraweeView image, TextView text, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PushBinding inflate(LayoutInflater inflater) {
        // Calls the three-argument form with no parent, so the root is inflated without parent
        // layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static PushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static PushBinding bind(View rootView) {
        // Tracks the id last tried; e.g. if image and text exist but primaryButton does not, the
        // break leaves R.id.primaryButton and secondaryButton is never looked up.
        int id;
        missingId: {
            id = R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException after all four lookups succeed.
            return new PushBinding((LinearLayout) rootView, image, text, primaryButton, secondaryButton);
        }
        // getResourceName gives the full package:type/entry name, so the message names the view as
        // it appears in resources.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
