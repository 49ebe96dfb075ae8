/*
 * Gives typed access to one product list item: an image, a favourite toggle, the title, style and
 * description texts, and a regular and a discounted price, under a LinearLayout root. inflate
 * creates the view tree and passes it to bind. bind looks up the seven children in a fixed order
 * and returns a holder whose fields never change. If any child is missing, bind throws a
 * NullPointerException naming the first one not found. An adapter would usually call the
 * three-argument inflate with attach false and then set text and listeners through the fields.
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
 * Binds layout/product_item.xml: a LinearLayout root with image, toggleFavoriteButton, title, styleDescription, description, productPrice, productDiscountedPrice.
 */
public final class ProductItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; a list adapter hands getRoot to its view
     * holder.
     */
    public final LinearLayout rootView;
    public final SimpleDraweeView image;
    /**
     * Typed as ImageView, not a button, so a click listener and the favourite state are the
     * caller's to set.
     */
    public final ImageView toggleFavoriteButton;
    public final TextView title;
    public final TextView styleDescription;
    public final TextView description;
    public final TextView productPrice;
    public final TextView productDiscountedPrice;

    /**
     * Stores the eight references as given; argument order must match, since several neighbours
     * are TextViews and a swap would compile yet fill the wrong view.
     */
    public ProductItemBinding(LinearLayout rootView, SimpleDraweeView image, ImageView toggleFavoriteButton, TextView title, TextView styleDescription, TextView description, TextView productPrice, TextView productDiscountedPrice) {
        this.rootView = rootView;
        this.image = image;
        this.toggleFavoriteButton = toggleFavoriteButton;
        this.title = title;
        this.styleDescription = styleDescription;
        this.description = description;
        this.productPrice = productPrice;
        this.productDiscountedPrice = productDiscountedPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; passing true requires a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ProductItemBinding bind(View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            // Lookups go image, toggle, title, style, description, price, discounted price; the
            // earliest absent one in that order is the one reported.
            id = R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.toggleFavoriteButton;
            ImageView toggleFavoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleFavoriteButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.styleDescription;
            TextView styleDescription = ViewBindings.findChildViewById(rootView, id);
            if (styleDescription == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }
            id = R.id.productDiscountedPrice;
            TextView productDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (productDiscountedPrice == null) {
                break missingId;
            }
            // Runs only after all seven children were found; the root is cast, and a root that is
            // not a LinearLayout throws ClassCastException.
            return new ProductItemBinding((LinearLayout) rootView, image, toggleFavoriteButton, title, styleDescription, description, productPrice, productDiscountedPrice);
        }
        // Reached only by a break; the resource name of the last id assigned becomes part of the
        // NullPointerException message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
