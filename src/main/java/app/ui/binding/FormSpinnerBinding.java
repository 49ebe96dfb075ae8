/*
 * Groups caller-supplied views of a form with a LinearLayout root: a spinner, name, email and
 * phone inputs, a button, and a nested ToolbarBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FormSpinnerBinding implements ViewBinding {
    public final MaterialButton button;
    /**
     * The toolbar is held as its own binding, so its views are reached through toolbar and its
     * getRoot rather than as fields of this class.
     */
    public final ToolbarBinding toolbar;
    public final LinearLayout rootView;
    public final AppCompatSpinner spinner;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public FormSpinnerBinding(LinearLayout root, AppCompatSpinner spinner, EditText nameInput, EditText emailInput, EditText phoneInput, MaterialButton button, ToolbarBinding toolbar) {
        this.rootView = root;
        this.spinner = spinner;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.button = button;
        this.toolbar = toolbar;
    }
}
