/*
 * Holds typed references to the order form of fragment_checkout_form: a radio group, three text
 * input layouts, an email field and the order button. inflate passes the inflated root to bind,
 * which checks seven IDs in order. It builds the binding only when all are found, so every field
 * of a returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_checkout_form.xml: a ScrollView root with radioGroupCheckout, radioButtonAnotherAddress, fromField, toField, messageField, textEmail, buttonPlaceOrder.
 */
public final class FragmentCheckoutFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final RadioGroup radioGroupCheckout;
    public final RadioButton radioButtonAnotherAddress;
    /**
     * TextInputLayout fields hold the wrapper, not the text field; the entered text is read
     * through getEditText().
     */
    public final TextInputLayout fromField;
    public final TextInputLayout toField;
    public final TextInputLayout messageField;
    public final EditText textEmail;
    public final MaterialButton buttonPlaceOrder;

    /**
     * No checks here; only bind verifies the views exist.
     */
    public FragmentCheckoutFormBinding(ScrollView rootView, RadioGroup radioGroupCheckout, RadioButton radioButtonAnotherAddress, TextInputLayout fromField, TextInputLayout toField, TextInputLayout messageField, EditText textEmail, MaterialButton buttonPlaceOrder) {
        this.rootView = rootView;
        this.radioGroupCheckout = radioGroupCheckout;
        this.radioButtonAnotherAddress = radioButtonAnotherAddress;
        this.fromField = fromField;
        this.toField = toField;
        this.messageField = messageField;
        this.textEmail = textEmail;
        this.buttonPlaceOrder = buttonPlaceOrder;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentCheckoutFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentCheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root the parent's layout params;
        // the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_checkout_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentCheckoutFormBinding bind(View rootView) {
        int id;
        // Any missing view breaks out of this labeled block, skipping the return and leaving id at
        // the ID that failed.
        missingId: {
            id = R.id.radioGroupCheckout;
            RadioGroup radioGroupCheckout = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupCheckout == null) {
                break missingId;
            }
            // The ID does not match the field name: a missing radio button is reported as
            // shop_rb_anotherAddress, and the layout must use that ID.
            id = R.id.shop_rb_anotherAddress;
            RadioButton radioButtonAnotherAddress = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonAnotherAddress == null) {
                break missingId;
            }
            id = R.id.fromField;
            TextInputLayout fromField = ViewBindings.findChildViewById(rootView, id);
            if (fromField == null) {
                break missingId;
            }
            id = R.id.toField;
            TextInputLayout toField = ViewBindings.findChildViewById(rootView, id);
            if (toField == null) {
                break missingId;
            }
            id = R.id.messageField;
            TextInputLayout messageField = ViewBindings.findChildViewById(rootView, id);
            if (messageField == null) {
                break missingId;
            }
            id = R.id.textEmail;
            EditText textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }
            // Checked last, so it is reported only when all six earlier views are present.
            id = R.id.buttonPlaceOrder;
            MaterialButton buttonPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlaceOrder == null) {
                break missingId;
            }
            // The root must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentCheckoutFormBinding((ScrollView) rootView, radioGroupCheckout, radioButtonAnotherAddress, fromField, toField, messageField, textEmail, buttonPlaceOrder);
        }
        // getResourceName expands the failed ID to its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
