/*
 * Gives typed access to the LinearLayout root of R.layout.item_date and four of its children.
 * Unlike the other bindings here, bind checks only the root for null and does no missing-view
 * check on the children.
 */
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
 * Binds layout/item_date.xml: a LinearLayout root with the views the orders list fills.
 */
public final class ItemDateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderDate;
    public final TextView orderTotal;
    public final TextView orderStatus;
    public final Button cancelOrderButton;

    /**
     * Accepts null views, since bind may pass them.
     */
    public ItemDateBinding(LinearLayout rootView, TextView orderDate, TextView orderTotal, TextView orderStatus, Button cancelOrderButton) {
        this.rootView = rootView;
        this.orderDate = orderDate;
        this.orderTotal = orderTotal;
        this.orderStatus = orderStatus;
        this.cancelOrderButton = cancelOrderButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ItemDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ItemDateBinding bind(View rootView) {
        // A null root throws here with the message rootView, before any cast or lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // findViewById returns null for an absent id, and casting null succeeds, so any of the
        // four fields may end up null. A view of the wrong class under one of these ids, or a root
        // that is not a LinearLayout, throws ClassCastException.
        return new ItemDateBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.orderDate), (TextView) rootView.findViewById(R.id.orderTotal), (TextView) rootView.findViewById(R.id.orderStatus), (Button) rootView.findViewById(R.id.cancelOrderButton));
    }
}
