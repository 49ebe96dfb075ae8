/*
 * Inflates the activity_abc_live layout, whose root is a SwipeRefreshLayout, and requires a
 * RecyclerView below it. It returns a binding in which rootView and secondRefreshLayout are the
 * same refresh layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout secondRefreshLayout;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The constructor takes the list before the second refresh layout, the reverse of the field
     * order, so its third argument fills secondRefreshLayout.
     */
    public SwipeRefreshBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = swipeRefreshLayout;
    }

    public static SwipeRefreshBinding inflate(LayoutInflater inflater) {
        // A null parent with false skips both container layout parameters and attaching.
        return inflate(inflater, null, false);
    }

    /**
     * The root is the refresh layout itself; the list inside it is required.
     */
    public static SwipeRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_abc_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        // The list is checked before the root is cast, so a missing list is reported even when the
        // root type is also wrong.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
        return new SwipeRefreshBinding(refreshLayout, recyclerView, refreshLayout);
    }
}
