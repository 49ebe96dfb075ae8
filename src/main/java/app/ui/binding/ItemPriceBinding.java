package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/item_price.xml: a LinearLayout root with the views the orders list fills.
 */
public final class ItemPriceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView itemName;
    public final TextView itemPrice;
    public final Button exchangeButton;

    /**
     * All fields are assigned once here and never change, so the binding keeps pointing at the
     * same views for its whole life.
     */
    public ItemPriceBinding(LinearLayout rootView, TextView itemName, TextView itemPrice, Button exchangeButton) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.exchangeButton = exchangeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ItemPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the parent build LayoutParams from the root's layout_ attributes.
        // Attaching is left to addView, so the value returned is always this layout's root.
        View root = inflater.inflate(R.layout.item_price, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ItemPriceBinding bind(View rootView) {
        // A null root fails here with "rootView" as the message, before the cast or any lookup
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemPriceBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.itemName), (TextView) rootView.findViewById(R.id.itemPrice), (Button) rootView.findViewById(R.id.exchangeButton));
    }
}
