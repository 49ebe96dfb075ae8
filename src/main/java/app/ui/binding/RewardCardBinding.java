/*
 * Wraps the reward card layout so callers reach its icon, title, balance, description and two date
 * views through typed final fields instead of repeated lookups. Callers either call inflate, which
 * builds the view tree from the layout resource, optionally attaches it and hands the root to
 * bind, or call bind directly on a tree they already hold. bind resolves each child by ID in a
 * fixed order and constructs the binding only once all six are found, so a binding never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/reward_card.xml: a LinearLayout root with icon, title, balance, description, dateIssue, dateExpiry.
 */
public final class RewardCardBinding implements ViewBinding {
    /**
     * The same view that getRoot returns; it is stored once rather than looked up again, so it
     * stays fixed for the life of the binding.
     */
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView balance;
    public final TextView description;
    public final TextView dateIssue;
    public final TextView dateExpiry;

    public RewardCardBinding(LinearLayout rootView, ImageView icon, TextView title, TextView balance, TextView description, TextView dateIssue, TextView dateExpiry) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.balance = balance;
        this.description = description;
        this.dateIssue = dateIssue;
        this.dateExpiry = dateExpiry;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RewardCardBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's layout_ attributes in the XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static RewardCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while saying false lets the inflater give the root layout parameters
        // from the parent without adding it. addView below does the adding and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.reward_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static RewardCardBinding bind(View rootView) {
        // Holds the ID most recently tried, so after a break it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and lands
        // on the throw. For example, if icon is found but title is not, id is R.id.title when
        // control reaches the error.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.dateIssue;
            TextView dateIssue = ViewBindings.findChildViewById(rootView, id);
            if (dateIssue == null) {
                break missingId;
            }
            id = R.id.dateExpiry;
            TextView dateExpiry = ViewBindings.findChildViewById(rootView, id);
            if (dateExpiry == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // with ClassCastException even after all six children are found.
            return new RewardCardBinding((LinearLayout) rootView, icon, title, balance, description, dateIssue, dateExpiry);
        }
        // getResourceName turns the integer ID into its resource name, so the message names the
        // entry (ending in id/title in the example above) rather than a raw number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
