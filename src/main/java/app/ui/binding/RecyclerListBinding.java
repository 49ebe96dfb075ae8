/*
 * Inflates the activity_movies layout, whose root is a RecyclerView, and returns a binding in
 * which rootView and secondRecyclerView point to that same list.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.abc.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondRecyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = recyclerView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the list gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * The layout root is the list itself, so it fills both slots.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_movies, parent, false);
        // The explicit addView runs only on request; a null parent with attachToParent true fails
        // there, and a root that is not a RecyclerView fails the cast below.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView list = (RecyclerView) root;
        return new RecyclerListBinding(list, list);
    }
}
