/*
 * Wraps the rewards section layout, whose root is a pull-to-refresh container holding a list.
 * inflate builds the tree from the layout resource and passes the root to bind, which checks the
 * single child lookup and exposes the root twice, as rootView and as swipeRefresh.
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

/**
 * Binds layout/rewards_section.xml: a SwipeRefreshLayout root with recyclerView.
 */
public final class RewardsSectionBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Refers to the same object as rootView; both names point at the layout root.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public RewardsSectionBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static RewardsSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static RewardsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Attachment happens
        // below, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.rewards_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static RewardsSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The refresh container is the root itself, and the child lookup searches only below
            // the root, so it is taken by a cast instead. If the root is not a SwipeRefreshLayout,
            // this throws ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new RewardsSectionBinding((SwipeRefreshLayout) rootView, recyclerView, swipeRefresh);
        }
        // Reached only when recyclerView is absent, so the message always names that ID.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
