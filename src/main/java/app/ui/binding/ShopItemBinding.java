/*
 * Wraps one product row: two image views, brand and description text, original and discounted
 * prices with a percentage, colour and size labels, and quantity controls with decrease, increase,
 * progress and remove. Callers create it through inflate or through bind on an existing row; both
 * paths end in bind, which resolves all fourteen children by ID before the constructor runs. Every
 * field is public and final, so one lookup pass serves the binding for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/shop_item.xml: a LinearLayout root with productImage, brand, styleDescription, priceOriginal, priceDiscount, discountPercentage, colorLabel, colorImage, sizeText, decreaseButton, quantityText, increaseButton, quantityProgressBar, removeButton.
 */
public final class ShopItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * productImage and colorImage share a type and are told apart only by their IDs, so the
     * lookups cannot catch the two being swapped in the layout.
     */
    public final SimpleDraweeView productImage;
    public final TextView brand;
    public final TextView styleDescription;
    public final TextView priceOriginal;
    public final TextView priceDiscount;
    public final TextView discountPercentage;
    public final TextView colorLabel;
    public final SimpleDraweeView colorImage;
    public final TextView sizeText;
    /**
     * decreaseButton, increaseButton and removeButton share one type; only their IDs tell them
     * apart when listeners are wired.
     */
    public final MaterialButton decreaseButton;
    public final TextView quantityText;
    public final MaterialButton increaseButton;
    /**
     * Sits with the quantity controls; the binding only holds it and leaves its visibility to
     * callers.
     */
    public final ProgressBar quantityProgressBar;
    public final MaterialButton removeButton;

    public ShopItemBinding(LinearLayout rootView, SimpleDraweeView productImage, TextView brand, TextView styleDescription, TextView priceOriginal, TextView priceDiscount, TextView discountPercentage, TextView colorLabel, SimpleDraweeView colorImage, TextView sizeText, MaterialButton decreaseButton, TextView quantityText, MaterialButton increaseButton, ProgressBar quantityProgressBar, MaterialButton removeButton) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.brand = brand;
        this.styleDescription = styleDescription;
        this.priceOriginal = priceOriginal;
        this.priceDiscount = priceDiscount;
        this.discountPercentage = discountPercentage;
        this.colorLabel = colorLabel;
        this.colorImage = colorImage;
        this.sizeText = sizeText;
        this.decreaseButton = decreaseButton;
        this.quantityText = quantityText;
        this.increaseButton = increaseButton;
        this.quantityProgressBar = quantityProgressBar;
        this.removeButton = removeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ShopItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the row's layout_ width, height and margins from the XML
        // are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ShopItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the row root, which bind needs; with true, the
        // inflater would return the parent and bind would receive that instead.
        View root = inflater.inflate(R.layout.shop_item, parent, false);
        // addView needs a non-null parent, so attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ShopItemBinding bind(View rootView) {
        // Tracks the ID under test; across fourteen lookups, this is what lets the exception say
        // which one failed.
        int id;
        // Example: if the layout lacks quantityProgressBar, the first twelve lookups succeed, id
        // becomes R.id.quantityProgressBar, the break skips the return, and the message names that
        // entry.
        missingId: {
            id = R.id.productImage;
            // The declared type is inferred into the lookup, so an ID that resolves to a view that
            // is not a SimpleDraweeView fails with ClassCastException rather than the missing-view
            // message.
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
            id = R.id.discountPercentage;
            TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (discountPercentage == null) {
                break missingId;
            }
            id = R.id.colorLabel;
            TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
            if (colorLabel == null) {
                break missingId;
            }
            id = R.id.colorImage;
            SimpleDraweeView colorImage = ViewBindings.findChildViewById(rootView, id);
            if (colorImage == null) {
                break missingId;
            }
            id = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.decreaseButton;
            MaterialButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.increaseButton;
            MaterialButton increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }
            id = R.id.quantityProgressBar;
            ProgressBar quantityProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (quantityProgressBar == null) {
                break missingId;
            }
            id = R.id.removeButton;
            MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups returned non-null, so no field of the binding
            // is null; the root must be a LinearLayout or the cast throws.
            return new ShopItemBinding((LinearLayout) rootView, productImage, brand, styleDescription, priceOriginal, priceDiscount, discountPercentage, colorLabel, colorImage, sizeText, decreaseButton, quantityText, increaseButton, quantityProgressBar, removeButton);
        }
        // Outside the labelled block, so it runs only after a break; getResourceName turns the
        // numeric ID into its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
