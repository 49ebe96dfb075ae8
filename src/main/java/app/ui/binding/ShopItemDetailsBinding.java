/*
 * Wraps the product detail screen inside a scrolling root: an image pager with a PageIndicator, a
 * favorite container and button, brand, descriptions and prices, colour and variant lists with
 * their titles and a LoadingLayout, a size guide, an add-to-cart row with quantity controls and a
 * total, a progress bar, a description and a list of similar items. inflate builds the tree from
 * the layout resource and hands the root to bind. bind looks up twenty-seven children by ID one
 * after another and calls the constructor only when none is missing. The binding keeps no state
 * beyond these references, so callers set everything the screen shows through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;
import com.ixvadex.abc.ui.blocks.LoadingLayout;
import com.ixvadex.abc.ui.widget.PageIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/shop_item_details.xml: a ScrollView root with imagesPager, pageIndicator, favorite, favoriteButton, brand, styleDescription, shortDescription, priceOriginal, priceDiscount, colorsTitle, colorsList, selectedColorTextView, variantsTitle, sizeLoadingLayout, variantsList, variantsRecyclerView, sizeGuide, sizeGuideTextView, addToCart, decreaseButton, quantity, increaseButton, totalPrice, addToCartButton, progressBar, description, similarRecyclerView.
 */
public final class ShopItemDetailsBinding implements ViewBinding {
    /**
     * A ScrollView allows only one direct child, so every other field lives beneath that child;
     * the lookups in bind search all descendants, not only direct children.
     */
    public final ScrollView rootView;
    public final ViewPager imagesPager;
    public final PageIndicator pageIndicator;
    /**
     * favorite is a container and favoriteButton a separate view found by its own ID; the lookup
     * does not check that one sits inside the other.
     */
    public final ConstraintLayout favorite;
    public final ImageView favoriteButton;
    public final TextView brand;
    public final TextView styleDescription;
    public final TextView shortDescription;
    public final TextView priceOriginal;
    public final TextView priceDiscount;
    public final TextView colorsTitle;
    /**
     * Four list views are held here (colorsList, variantsList, variantsRecyclerView,
     * similarRecyclerView). Each is found by its own ID, and this class gives none of them an
     * adapter or layout manager.
     */
    public final RecyclerView colorsList;
    public final TextView selectedColorTextView;
    public final TextView variantsTitle;
    /**
     * The lookup only requires that the view with this ID be a LoadingLayout.
     */
    public final LoadingLayout sizeLoadingLayout;
    public final RecyclerView variantsList;
    /**
     * variantsList and variantsRecyclerView are distinct IDs and distinct fields; both must exist
     * in the layout for bind to succeed.
     */
    public final RecyclerView variantsRecyclerView;
    public final TextView sizeGuide;
    public final TextView sizeGuideTextView;
    /**
     * A container for the cart controls; the buttons and texts after it are fields of their own
     * and are not reached through it.
     */
    public final LinearLayout addToCart;
    public final MaterialButton decreaseButton;
    public final TextView quantity;
    public final MaterialButton increaseButton;
    public final TextView totalPrice;
    public final MaterialButton addToCartButton;
    public final ProgressBar progressBar;
    public final TextView description;
    public final RecyclerView similarRecyclerView;

    public ShopItemDetailsBinding(ScrollView rootView, ViewPager imagesPager, PageIndicator pageIndicator, ConstraintLayout favorite, ImageView favoriteButton, TextView brand, TextView styleDescription, TextView shortDescription, TextView priceOriginal, TextView priceDiscount, TextView colorsTitle, RecyclerView colorsList, TextView selectedColorTextView, TextView variantsTitle, LoadingLayout sizeLoadingLayout, RecyclerView variantsList, RecyclerView variantsRecyclerView, TextView sizeGuide, TextView sizeGuideTextView, LinearLayout addToCart, MaterialButton decreaseButton, TextView quantity, MaterialButton increaseButton, TextView totalPrice, MaterialButton addToCartButton, ProgressBar progressBar, TextView description, RecyclerView similarRecyclerView) {
        this.rootView = rootView;
        this.imagesPager = imagesPager;
        this.pageIndicator = pageIndicator;
        this.favorite = favorite;
        this.favoriteButton = favoriteButton;
        this.brand = brand;
        this.styleDescription = styleDescription;
        this.shortDescription = shortDescription;
        this.priceOriginal = priceOriginal;
        this.priceDiscount = priceDiscount;
        this.colorsTitle = colorsTitle;
        this.colorsList = colorsList;
        this.selectedColorTextView = selectedColorTextView;
        this.variantsTitle = variantsTitle;
        this.sizeLoadingLayout = sizeLoadingLayout;
        this.variantsList = variantsList;
        this.variantsRecyclerView = variantsRecyclerView;
        this.sizeGuide = sizeGuide;
        this.sizeGuideTextView = sizeGuideTextView;
        this.addToCart = addToCart;
        this.decreaseButton = decreaseButton;
        this.quantity = quantity;
        this.increaseButton = increaseButton;
        this.totalPrice = totalPrice;
        this.addToCartButton = addToCartButton;
        this.progressBar = progressBar;
        this.description = description;
        this.similarRecyclerView = similarRecyclerView;
    }

    @Override
    public ScrollView getRoot() {
        // Returns the scroll container, the view to attach when showing this screen.
        return this.rootView;
    }

    public static ShopItemDetailsBinding inflate(LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into layout parameters at
        // inflation time.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ShopItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the scroll root that bind
        // expects; true would make the inflater return the parent.
        View root = inflater.inflate(R.layout.shop_item_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ShopItemDetailsBinding bind(View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the view that was
        // not found.
        int id;
        // With twenty-seven checks in sequence, a layout missing several views reports only the
        // earliest. For example, a layout without both favorite and description names favorite,
        // since it is checked third.
        missingId: {
            id = R.id.imagesPager;
            // The assignment fixes the expected type, so an ID bound to a different view class
            // throws ClassCastException here, not the missing-view exception.
            ViewPager imagesPager = ViewBindings.findChildViewById(rootView, id);
            if (imagesPager == null) {
                break missingId;
            }
            id = R.id.pageIndicator;
            PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.favorite;
            ConstraintLayout favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }
            id = R.id.favoriteButton;
            ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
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
            id = R.id.shortDescription;
            TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
            if (shortDescription == null) {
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
            id = R.id.colorsTitle;
            TextView colorsTitle = ViewBindings.findChildViewById(rootView, id);
            if (colorsTitle == null) {
                break missingId;
            }
            id = R.id.colorsList;
            RecyclerView colorsList = ViewBindings.findChildViewById(rootView, id);
            if (colorsList == null) {
                break missingId;
            }
            id = R.id.selectedColorTextView;
            TextView selectedColorTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectedColorTextView == null) {
                break missingId;
            }
            id = R.id.variantsTitle;
            TextView variantsTitle = ViewBindings.findChildViewById(rootView, id);
            if (variantsTitle == null) {
                break missingId;
            }
            id = R.id.sizeLoadingLayout;
            // The project type is resolved the same way as the platform views; a view with this ID
            // of another class fails at this assignment.
            LoadingLayout sizeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizeLoadingLayout == null) {
                break missingId;
            }
            id = R.id.variantsList;
            RecyclerView variantsList = ViewBindings.findChildViewById(rootView, id);
            if (variantsList == null) {
                break missingId;
            }
            id = R.id.variantsRecyclerView;
            RecyclerView variantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (variantsRecyclerView == null) {
                break missingId;
            }
            id = R.id.sizeGuide;
            TextView sizeGuide = ViewBindings.findChildViewById(rootView, id);
            if (sizeGuide == null) {
                break missingId;
            }
            id = R.id.sizeGuideTextView;
            TextView sizeGuideTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizeGuideTextView == null) {
                break missingId;
            }
            id = R.id.addToCart;
            LinearLayout addToCart = ViewBindings.findChildViewById(rootView, id);
            if (addToCart == null) {
                break missingId;
            }
            id = R.id.decreaseButton;
            // These IDs share names with views in shop_item, but bind resolves them only inside
            // this root, so the two layouts do not interfere.
            MaterialButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.increaseButton;
            MaterialButton increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.addToCartButton;
            MaterialButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.similarRecyclerView;
            RecyclerView similarRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (similarRecyclerView == null) {
                break missingId;
            }
            // Reached only after all twenty-seven lookups returned non-null; the root must be a
            // ScrollView or the cast throws ClassCastException.
            return new ShopItemDetailsBinding((ScrollView) rootView, imagesPager, pageIndicator, favorite, favoriteButton, brand, styleDescription, shortDescription, priceOriginal, priceDiscount, colorsTitle, colorsList, selectedColorTextView, variantsTitle, sizeLoadingLayout, variantsList, variantsRecyclerView, sizeGuide, sizeGuideTextView, addToCart, decreaseButton, quantity, increaseButton, totalPrice, addToCartButton, progressBar, description, similarRecyclerView);
        }
        // The name comes from the root's own Resources, so the message shows the ID as named in
        // the layout rather than its integer value.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
