/*
 * Gives typed access to a product view: its image, brand, style description and two price texts,
 * under a LinearLayout root. inflate inflates the layout and passes the tree to bind. bind finds
 * the five children in a fixed order and builds the holder only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. Callers fill the views through the
 * public fields and attach getRoot.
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
 * Binds layout/product.xml: a LinearLayout root with productImage, brand, styleDescription, priceOriginal, priceDiscount.
 */
public final class ProductBinding implements ViewBinding {
    /**
     * When built by bind this is the view passed to bind, cast to LinearLayout, and getRoot
     * returns it.
     */
    public final LinearLayout rootView;
    public final SimpleDraweeView productImage;
    public final TextView brand;
    public final TextView styleDescription;
    /**
     * Both price fields are plain TextViews; the binding stores no prices and formats nothing, so
     * callers set their text directly.
     */
    public final TextView priceOriginal;
    public final TextView priceDiscount;

    public ProductBinding(LinearLayout rootView, SimpleDraweeView productImage, TextView brand, TextView styleDescription, TextView priceOriginal, TextView priceDiscount) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.brand = brand;
        this.styleDescription = styleDescription;
        this.priceOriginal = priceOriginal;
        this.priceDiscount = priceDiscount;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root layout params suited to parent;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ProductBinding bind(View rootView) {
        // Tracks the id being checked; every break leaves it on the failed lookup.
        int id;
        missingId: {
            // Order matters only for reporting: with productImage and priceDiscount both absent,
            // the message names productImage.
            id = R.id.productImage;
            SimpleDraweeView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.brand;
            TextView brand = ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }
            id = R.id.styleDescription;
            TextView styleDescription = ViewBindings.findChildViewById(rootView, id);
            if (styleDescription == null) {
                break missingId;
            }
            id = R.id.priceOriginal;
            TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (priceOriginal == null) {
                break missingId;
            }
            id = R.id.priceDiscount;
            TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (priceDiscount == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ProductBinding((LinearLayout) rootView, productImage, brand, styleDescription, priceOriginal, priceDiscount);
        }
        // The message ends in the id's resource name, for example one ending in id/brand when
        // brand was the first view not found.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
