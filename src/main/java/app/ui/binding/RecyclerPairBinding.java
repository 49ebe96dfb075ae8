/*
 * Inflates the fragment_terms layout, whose root is a RecyclerView, and returns a binding in which
 * the root and the second list are one object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.abc.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondRecyclerView;

    public RecyclerPairBinding(RecyclerView root, RecyclerView secondaryList) {
        this.rootView = root;
        this.secondRecyclerView = secondaryList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RecyclerPairBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no container layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    /**
     * The layout root is the list itself, so it fills both slots.
     */
    public static RecyclerPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Although the constructor names its second argument secondaryList, inflate passes the
        // same list twice; a root that is not a RecyclerView fails this cast.
        RecyclerView list = (RecyclerView) root;
        return new RecyclerPairBinding(list, list);
    }
}
