/*
 * Wraps one of two layouts behind generic fields: a shop screen with a ConstraintLayout root, or
 * an offer card with a CardView root. Each of the two inflate methods picks a layout and three
 * child ids, then hands off to bind. bind looks up the three children in order and builds the
 * binding with a variant number. getRoot later uses that number to cast the shared root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardConstraintBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    @Override
    public View getRoot() {
        // Variant 0 expects a ConstraintLayout root and any other value expects a CardView, so a
        // root of the wrong type fails here with ClassCastException rather than at construction.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    public CardConstraintBinding(ViewGroup root, View view1, View view2, View view3, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.firstView = view1;
        this.secondView = view2;
        this.thirdView = view3;
    }

    /**
     * Builds variant 0 from layout fragment_shop: the search bar, the category tabs and their
     * pager.
     */
    public static CardConstraintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets it supply layout parameters; attaching
        // is done separately, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, R.id.searchBar, R.id.tabs, R.id.pager, 0);
    }

    /**
     * Builds variant 1 from layout item_offer: the offer image, venue and address.
     */
    public static CardConstraintBinding inflateOffer(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, R.id.image, R.id.venue, R.id.address, 1);
    }

    private static CardConstraintBinding bind(View root, int firstId, int secondId, int thirdId, int variant) {
        // Ids and views share an index, so slot 0 becomes firstView, 1 secondView and 2 thirdView;
        // for the offer layout that is image, venue, address.
        int[] ids = {firstId, secondId, thirdId};
        View[] views = new View[3];
        for (int i = 0; i < 3; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id ends the loop with an exception carrying that id's resource
            // name, so a returned binding never holds a null slot.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new CardConstraintBinding((ViewGroup) root, views[0], views[1], views[2], variant);
    }

    // The offer item (variant 1) reads its three views under these names.
    public SimpleDraweeView getImage() {
        return (SimpleDraweeView) this.firstView;
    }

    public TextView getVenue() {
        return (TextView) this.secondView;
    }

    public TextView getAddress() {
        return (TextView) this.thirdView;
    }
}
