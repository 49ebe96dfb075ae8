/*
 * Wraps one inflated movie row and exposes its image view and title, so an adapter or screen can
 * fill them without its own lookups. inflate creates the tree and passes it to bind. bind checks
 * that both children exist before building the holder. A missing child ends in a
 * NullPointerException carrying the resource name of its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/item_movie.xml: a LinearLayout root with image, title.
 */
public final class MovieBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView image;
    public final TextView title;

    public MovieBinding(LinearLayout rootView, SimpleDraweeView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MovieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static MovieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static MovieBinding bind(View rootView) {
        // The lookup order, image then title, decides which id is reported when both are missing:
        // movie_image in that case.
        int id;
        missingId: {
            id = R.id.movie_image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.movie_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after both lookups return non-null views; the root itself is cast to
            // LinearLayout, and any other root type throws ClassCastException.
            return new MovieBinding((LinearLayout) rootView, image, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
