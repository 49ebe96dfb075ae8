/*
 * Wraps the product search layout: a search field above a content area that holds the product
 * list, an empty-result message and image, a view named blink and a progress bar. inflate creates
 * the tree and defers to bind, which fetches seven children by ID in declaration order and builds
 * the binding only if every one exists. Callers then drive visibility and content through the
 * public fields; the class itself only stores the references it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/search_shop_items.xml: a LinearLayout root with searchView, content, productsRecycler, noProductsFoundView, emptyImage, blink, progress.
 */
public final class SearchShopItemsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SearchView searchView;
    public final FrameLayout content;
    public final RecyclerView productsRecycler;
    public final TextView noProductsFoundView;
    public final ImageView emptyImage;
    /**
     * Typed only as View, so a view of any class with this ID satisfies the lookup, whereas the
     * other fields fail at assignment if their ID points at a different class.
     */
    public final View blink;
    public final ProgressBar progress;

    public SearchShopItemsBinding(LinearLayout rootView, SearchView searchView, FrameLayout content, RecyclerView productsRecycler, TextView noProductsFoundView, ImageView emptyImage, View blink, ProgressBar progress) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.content = content;
        this.productsRecycler = productsRecycler;
        this.noProductsFoundView = noProductsFoundView;
        this.emptyImage = emptyImage;
        this.blink = blink;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SearchShopItemsBinding inflate(LayoutInflater inflater) {
        // Shortcut for an unattached root with no parent to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static SearchShopItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind always receives the layout root itself; with
        // true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.search_shop_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static SearchShopItemsBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss, so when several views are
        // absent only the earliest in this sequence is reported, with searchView checked first and
        // progress last.
        missingId: {
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.content;
            // findChildViewById infers its return type from the assignment, so a view with this ID
            // that is not a FrameLayout raises ClassCastException here instead of breaking to the
            // missing-view path.
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.productsRecycler;
            RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productsRecycler == null) {
                break missingId;
            }
            id = R.id.noProductsFoundView;
            TextView noProductsFoundView = ViewBindings.findChildViewById(rootView, id);
            if (noProductsFoundView == null) {
                break missingId;
            }
            id = R.id.emptyImage;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.blink;
            View blink = ViewBindings.findChildViewById(rootView, id);
            if (blink == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Requires the root to be a LinearLayout; the cast happens only after all seven
            // lookups pass.
            return new SearchShopItemsBinding((LinearLayout) rootView, searchView, content, productsRecycler, noProductsFoundView, emptyImage, blink, progress);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
