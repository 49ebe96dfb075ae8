/*
 * Gives typed access to the views of R.layout.fragment_cart. inflate builds the view tree and
 * passes its root to bind, which looks up each child by id in a fixed order and stops at the first
 * one it cannot find. When every lookup succeeds, the views go to the constructor and stay in
 * final fields; otherwise bind throws a NullPointerException naming the id it was looking for.
 * Nothing is cached between calls, so each inflate or bind makes a new binding over whatever tree
 * it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_cart.xml: a ScrollView root with recyclerView, couponLayout, promoCode, applyCoupon, removeCoupon, totalPrice, addressText, addressButton, detailsView, paymentButton, content (the form) and emptyView.
 */
public final class CartBinding implements ViewBinding {
    /**
     * Same object that bind received. The cast to ScrollView happens only after all child lookups
     * pass, so a root of another type fails with ClassCastException, not with the missing-view
     * message.
     */
    public final ScrollView rootView;
    public final RecyclerView recyclerView;
    public final TextInputLayout couponLayout;
    public final TextInputLayout promoCode;
    public final MaterialButton applyCoupon;
    public final MaterialButton removeCoupon;
    public final TextView totalPrice;
    public final TextView addressText;
    public final MaterialButton addressButton;
    public final TextView detailsView;
    public final MaterialButton paymentButton;
    public final LinearLayout content;
    public final TextView emptyView;

    /**
     * Stores each argument as given, with no null checks. bind calls it only once every lookup has
     * returned a view, so anyone calling it directly must supply that guarantee.
     */
    public CartBinding(ScrollView rootView, RecyclerView recyclerView, TextInputLayout couponLayout, TextInputLayout promoCode, MaterialButton applyCoupon, MaterialButton removeCoupon, TextView totalPrice, TextView addressText, MaterialButton addressButton, TextView detailsView, MaterialButton paymentButton, LinearLayout content, TextView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.couponLayout = couponLayout;
        this.promoCode = promoCode;
        this.applyCoupon = applyCoupon;
        this.removeCoupon = removeCoupon;
        this.totalPrice = totalPrice;
        this.addressText = addressText;
        this.addressButton = addressButton;
        this.detailsView = detailsView;
        this.paymentButton = paymentButton;
        this.content = content;
        this.emptyView = emptyView;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes get no LayoutParams from a container,
     * and the caller must add getRoot() to a hierarchy itself.
     */
    public static CartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies
        // LayoutParams. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static CartBinding bind(View rootView) {
        // Set before each lookup so that, at a break, it still holds the id that returned null.
        int id;
        // A break from this labeled block skips the return and reaches the throw below; the return
        // at its end is the only way out with a binding.
        missingId: {
            id = R.id.recyclerView;
            // The result is assigned to a typed local, so a view with this id but of another class
            // throws ClassCastException here instead of reaching the missing-view path.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The coupon field stands under two names (couponLayout / promoCode): both names bind
            // the same view.
            id = R.id.promoCode;
            TextInputLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }
            id = R.id.promoCode;
            TextInputLayout promoCode = ViewBindings.findChildViewById(rootView, id);
            if (promoCode == null) {
                break missingId;
            }
            id = R.id.applyCoupon;
            MaterialButton applyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (applyCoupon == null) {
                break missingId;
            }
            id = R.id.removeCoupon;
            MaterialButton removeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (removeCoupon == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.addressButton;
            MaterialButton addressButton = ViewBindings.findChildViewById(rootView, id);
            if (addressButton == null) {
                break missingId;
            }
            id = R.id.detailsView;
            TextView detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.paymentButton;
            MaterialButton paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            return new CartBinding((ScrollView) rootView, recyclerView, couponLayout, promoCode, applyCoupon, removeCoupon, totalPrice, addressText, addressButton, detailsView, paymentButton, content, emptyView);
        }
        // Example: if recyclerView and promoCode are found but applyCoupon is not, id holds
        // R.id.applyCoupon here, getResourceName gives its full package:id/applyCoupon name, and
        // the lookups after it never run.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
