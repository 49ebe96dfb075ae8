/*
 * Holds typed references to the views of activity_choose_receiver, including a nested binding for
 * the included toolbar layout. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each ID in order and builds the binding only when every one is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;
import com.ixvadex.abc.databinding.ToolbarDefaultBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_choose_receiver.xml: a LinearLayout root with toolbar, etReceiverName, countrySpinner, etReceiverPhone, etReceiverEmail, button.
 */
public final class ActivityChooseReceiverBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding rather than a view: its root is the view found under R.id.toolbar.
     */
    public final ToolbarDefaultBinding toolbar;
    public final EditText etReceiverName;
    public final Spinner countrySpinner;
    public final EditText etReceiverPhone;
    public final EditText etReceiverEmail;
    public final MaterialButton button;

    /**
     * Stores the views as given without checks; bind is the path that guarantees none is null.
     */
    public ActivityChooseReceiverBinding(LinearLayout rootView, ToolbarDefaultBinding toolbar, EditText etReceiverName, Spinner countrySpinner, EditText etReceiverPhone, EditText etReceiverEmail, MaterialButton button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.etReceiverName = etReceiverName;
        this.countrySpinner = countrySpinner;
        this.etReceiverPhone = etReceiverPhone;
        this.etReceiverEmail = etReceiverEmail;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChooseReceiverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityChooseReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_choose_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityChooseReceiverBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this labeled block, so the return is skipped and the throw
        // below reports the ID left in id.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The included layout's own bind runs here and throws its own exception if one of its
            // children is missing, before the remaining IDs are checked.
            ToolbarDefaultBinding toolbar = ToolbarDefaultBinding.bind(toolbarView);
            id = R.id.etReceiverName;
            EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
                break missingId;
            }
            id = R.id.countrySpinner;
            Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }
            id = R.id.etReceiverPhone;
            EditText etReceiverPhone = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverPhone == null) {
                break missingId;
            }
            id = R.id.etReceiverEmail;
            EditText etReceiverEmail = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverEmail == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityChooseReceiverBinding((LinearLayout) rootView, toolbar, etReceiverName, countrySpinner, etReceiverPhone, etReceiverEmail, button);
        }
        // Only reached through a break, with id set to the first ID not found; getResourceName
        // gives its full package:type/entry name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
