/*
 * Holds a typed reference to the single TextView of fragment_purchase_policy inside its ScrollView
 * root; inflate passes the root to bind, which fails when that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_purchase_policy.xml: a ScrollView root with textView.
 */
public final class FragmentPurchasePolicyBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView textView;

    public FragmentPurchasePolicyBinding(ScrollView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentPurchasePolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentPurchasePolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params but attached only on request; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_purchase_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentPurchasePolicyBinding bind(View rootView) {
        int id;
        // If the text view is missing, the break skips the return and the throw names
        // R.id.textView.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // A root that is not a ScrollView fails this cast with ClassCastException.
            return new FragmentPurchasePolicyBinding((ScrollView) rootView, textView);
        }
        // getResourceName turns the ID into its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
