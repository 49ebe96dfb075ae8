/*
 * Binds the ad layout so that image, title and action text become typed fields. inflate always
 * ends in bind, so a layout missing any of the three views fails at inflation rather than at first
 * use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ad.xml: a LinearLayout root with image, title, actionText.
 */
public final class AdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView image;
    public final TextView title;
    public final TextView actionText;

    public AdBinding(LinearLayout rootView, SimpleDraweeView image, TextView title, TextView actionText) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.actionText = actionText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static AdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static AdBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and id is overwritten before each one. For example, if image
        // and title are found but actionText is missing, the break leaves id as R.id.actionText,
        // and that name goes into the exception.
        missingId: {
            id = R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            // Reached only when all three views were found. The root must be a LinearLayout for
            // this cast.
            return new AdBinding((LinearLayout) rootView, image, title, actionText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
