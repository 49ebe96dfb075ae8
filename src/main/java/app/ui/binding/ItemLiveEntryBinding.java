/*
 * Gives typed access to R.layout.item_live_entry, a LinearLayout root with a SimpleDraweeView, a
 * second ImageView and five TextViews. inflate builds the tree, and bind resolves the seven
 * children by id in field order. It throws a NullPointerException naming the first missing id; on
 * success it returns a binding holding those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/item_live_entry.xml: a LinearLayout root with imageView, isVideo, label3, titleView, subtitleView, label1, label2.
 */
public final class ItemLiveEntryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView imageView;
    public final ImageView isVideo;
    public final TextView label3;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView label1;
    public final TextView label2;

    /**
     * Arguments are stored unchecked and by position. Five of them are TextView, so swapping two
     * still compiles but binds the wrong views.
     */
    public ItemLiveEntryBinding(LinearLayout rootView, SimpleDraweeView imageView, ImageView isVideo, TextView label3, TextView titleView, TextView subtitleView, TextView label1, TextView label2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.isVideo = isVideo;
        this.label3 = label3;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ItemLiveEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for LayoutParams. Attaching follows only when asked,
        // and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ItemLiveEntryBinding bind(View rootView) {
        int id;
        missingId: {
            // A view class other than SimpleDraweeView under imageView throws ClassCastException
            // at this typed assignment, rather than the missing-view message.
            id = R.id.imageView;
            SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.isVideo;
            ImageView isVideo = ViewBindings.findChildViewById(rootView, id);
            if (isVideo == null) {
                break missingId;
            }
            // label3 is looked up before titleView and subtitleView, which come ahead of label1
            // and label2. With several ids missing, the message names the earliest in this order,
            // not in label number order.
            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // Example: if all earlier views are found but label1 is absent, id is R.id.label1 at
            // the break and label2 is never looked up.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            // The root cast runs last, so a root of another class throws ClassCastException only
            // after all seven lookups succeed.
            return new ItemLiveEntryBinding((LinearLayout) rootView, imageView, isVideo, label3, titleView, subtitleView, label1, label2);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
