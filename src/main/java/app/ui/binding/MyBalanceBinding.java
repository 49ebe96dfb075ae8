/*
 * Gives typed access to the balance screen: the user's name, a ComposeView card, an icon, the
 * count texts, a note and one action button, all under a SwipeRefreshLayout root. inflate inflates
 * the layout and bind looks up the eight children in order. bind then builds the holder with the
 * root given twice, as rootView and as swipeRefresh. Code that wires the refresh gesture can use
 * either field, since after bind they are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/my_balance.xml: a SwipeRefreshLayout root with userNameText, balanceCard, balanceIcon, balanceCount, primaryCountText, secondaryCountText, noteText, actionButton.
 */
public final class MyBalanceBinding implements ViewBinding {
    /**
     * When built by bind this and swipeRefresh are the same SwipeRefreshLayout, so listener or
     * refreshing-state calls on one are seen through the other.
     */
    public final SwipeRefreshLayout rootView;
    public final TextView userNameText;
    /**
     * A ComposeView hosting Compose content inside this view-based layout; bind only finds it and
     * sets no content.
     */
    public final ComposeView balanceCard;
    public final ImageView balanceIcon;
    public final TextView balanceCount;
    public final TextView primaryCountText;
    public final TextView secondaryCountText;
    public final TextView noteText;
    public final MaterialButton actionButton;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * swipeRefresh is a separate parameter even though bind passes the root for it, so a caller
     * using this constructor directly can give two different views, and then the fields differ.
     */
    public MyBalanceBinding(SwipeRefreshLayout rootView, TextView userNameText, ComposeView balanceCard, ImageView balanceIcon, TextView balanceCount, TextView primaryCountText, TextView secondaryCountText, TextView noteText, MaterialButton actionButton, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.userNameText = userNameText;
        this.balanceCard = balanceCard;
        this.balanceIcon = balanceIcon;
        this.balanceCount = balanceCount;
        this.primaryCountText = primaryCountText;
        this.secondaryCountText = secondaryCountText;
        this.noteText = noteText;
        this.actionButton = actionButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static MyBalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static MyBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; with attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.my_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static MyBalanceBinding bind(View rootView) {
        // Keeps the id of the lookup in progress so the code after the labelled block can name it.
        int id;
        missingId: {
            // Children are checked in this order; userNameText is reported first if several are
            // absent.
            id = R.id.userNameText;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.balanceCard;
            ComposeView balanceCard = ViewBindings.findChildViewById(rootView, id);
            if (balanceCard == null) {
                break missingId;
            }
            id = R.id.balanceIcon;
            ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (balanceIcon == null) {
                break missingId;
            }
            id = R.id.balanceCount;
            TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
            if (balanceCount == null) {
                break missingId;
            }
            id = R.id.primaryCountText;
            TextView primaryCountText = ViewBindings.findChildViewById(rootView, id);
            if (primaryCountText == null) {
                break missingId;
            }
            id = R.id.secondaryCountText;
            TextView secondaryCountText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCountText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The refresh layout is the root itself, so it is cast rather than searched for among
            // the children; a root of another type throws ClassCastException here, before the
            // return.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
            return new MyBalanceBinding((SwipeRefreshLayout) rootView, userNameText, balanceCard, balanceIcon, balanceCount, primaryCountText, secondaryCountText, noteText, actionButton, swipeRefresh);
        }
        // Resolves the failing id to its full resource name for the exception message; the eight
        // children above are the only ids that can reach this point.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
