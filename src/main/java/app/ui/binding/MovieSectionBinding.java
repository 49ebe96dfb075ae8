/*
 * Wraps one titled section that holds a RecyclerView, typically for a list of movie rows. inflate
 * produces the view tree. bind confirms that the RecyclerView and the title sit beneath the root
 * and returns them with the root cast to LinearLayout. If either id is absent, bind throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/item_movie_section.xml: a LinearLayout root with recyclerView, title.
 */
public final class MovieSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView title;

    public MovieSectionBinding(LinearLayout rootView, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MovieSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static MovieSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Using parent only to build layout params lets a RecyclerView adapter call this with
        // attach set to false and leave adding the row to the RecyclerView.
        View root = inflater.inflate(R.layout.item_movie_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static MovieSectionBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both views are missing the exception names movies_recycler.
            id = R.id.movies_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.section_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The RecyclerView comes back as found; bind sets no adapter or layout manager, so the
            // caller must set them before it shows items.
            return new MovieSectionBinding((LinearLayout) rootView, recyclerView, title);
        }
        // Runs only after a break, with id still holding the value whose lookup returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
