/*
 * Holds a typed reference to the RecyclerView of fragment_orders_history inside its FrameLayout
 * root; inflate hands the root to bind, which fails when the list is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_orders_history.xml: a FrameLayout root with firstView.
 */
public final class FragmentOrdersHistoryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView firstView;

    public FragmentOrdersHistoryBinding(FrameLayout rootView, RecyclerView firstView) {
        this.rootView = rootView;
        this.firstView = firstView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrdersHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentOrdersHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_orders_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentOrdersHistoryBinding bind(View rootView) {
        int id;
        // A missing list breaks out of this block, skipping the return so the throw reports
        // R.id.firstView.
        missingId: {
            id = R.id.firstView;
            RecyclerView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FragmentOrdersHistoryBinding((FrameLayout) rootView, firstView);
        }
        // The message carries the full package:type/entry resource name of the missing ID.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
