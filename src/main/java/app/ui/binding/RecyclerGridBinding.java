/*
 * Inflates the activity_offers layout, whose root is a RecyclerView, and returns a binding in
 * which rootView and secondRecyclerView are the same list.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.abc.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerGridBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondRecyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public RecyclerGridBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = recyclerView;
    }

    public static RecyclerGridBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the list is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * The layout root is the list itself, so it fills both slots.
     */
    public static RecyclerGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root of any other type fails here with ClassCastException; otherwise both fields share
        // one list, so an adapter set through either shows on the other.
        RecyclerView list = (RecyclerView) root;
        return new RecyclerGridBinding(list, list);
    }
}
