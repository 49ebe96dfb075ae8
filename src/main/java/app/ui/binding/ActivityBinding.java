/*
 * Binds the activity layout's views into typed fields. inflate always goes through bind, which
 * finds each required child by id and either returns a binding or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity.xml: a LinearLayout root with cardNumberEdit.
 */
public final class ActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText cardNumberEdit;

    public ActivityBinding(LinearLayout rootView, EditText cardNumberEdit) {
        this.rootView = rootView;
        this.cardNumberEdit = cardNumberEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent for layout params, and attaching is
        // done by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup break out while id still holds the missing
        // view's id, so the single throw below can name it.
        missingId: {
            id = R.id.cardNumberEdit;
            EditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEdit == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityBinding((LinearLayout) rootView, cardNumberEdit);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
