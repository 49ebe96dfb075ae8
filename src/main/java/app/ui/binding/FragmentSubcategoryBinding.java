/*
 * Gives typed access to R.layout.fragment_subcategory, whose root is a SwipeRefreshLayout holding
 * a ProgressBar, an ImageView and a RecyclerView. bind looks up those three by id and throws,
 * naming the first absent one. The root itself fills both rootView and swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_subcategory.xml: a SwipeRefreshLayout root with loader, emptyImage, recyclerView.
 */
public final class FragmentSubcategoryBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final ProgressBar loader;
    public final ImageView emptyImage;
    public final RecyclerView recyclerView;
    /**
     * Always the same object as rootView, since bind fills both from one cast. It has no id
     * lookup, so it can never be reported missing.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentSubcategoryBinding(SwipeRefreshLayout rootView, ProgressBar loader, ImageView emptyImage, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.loader = loader;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSubcategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentSubcategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentSubcategoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // The ids here are snake_case (empty_image, recycler_view) while the fields are
            // camelCase. Renaming a view in the layout must be matched in these ids, not in the
            // field names.
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a SwipeRefreshLayout, and it
            // runs only after all three lookups pass.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new FragmentSubcategoryBinding((SwipeRefreshLayout) rootView, loader, emptyImage, recyclerView, swipeRefresh);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
