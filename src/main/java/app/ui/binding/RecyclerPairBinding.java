package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a RecyclerView root with a secondary list reference supplied by the caller.
 */
public final class RecyclerPairBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondaryList;

    public RecyclerPairBinding(RecyclerView root, RecyclerView secondaryList) {
        this.rootView = root;
        this.secondaryList = secondaryList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
