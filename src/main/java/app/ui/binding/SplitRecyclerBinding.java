/*
 * Holds two RecyclerView references supplied by the caller, the root and a second list, which may
 * be the same object; getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SplitRecyclerBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondRecyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public SplitRecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = recyclerView;
    }
}
