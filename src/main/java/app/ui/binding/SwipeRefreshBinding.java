package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a SwipeRefreshLayout root with its list; rootView and swipeRefreshLayout are stored
 * separately.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order is list before refresh layout, unlike field order, so callers must pass them
     * in that order.
     */
    public SwipeRefreshBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
