/*
 * Gives typed access to a long profile form under a ScrollView root. The form has text input
 * layouts with their edit fields, plain EditTexts, two RadioGroups, three Spinners and two
 * MaterialButtons. inflate inflates the layout and passes it to bind. bind looks up 24 ids in a
 * fixed order, and the first one absent ends in a NullPointerException naming it. The
 * receiverAddress view is stored twice, also as addressEdit, so the holder has 25 child fields
 * over 24 distinct lookups. Because every id is required, removing any field from the XML, even
 * one a screen doesn't read, makes bind fail for every screen that uses this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/profile_form.xml: a ScrollView root with firstNameTextLayout, firstNameEdit, familyNameTextLayout, familyNameEdit, mobileNumberTextLayout, mobileNumberEdit, emailTextLayout, emailEdit, dateOfBirthTextLayout, dateOfBirthEdit, birthDateEuEdit, genderRadioGroup, maritalStatusSpinner, countrySpinner, receiverAddressTextLayout, receiverAddress (also bound as addressEdit), spinner, cityInput, genderGroup, ageInput, occupationInput, lifestyleInput, saveButton, submitButton.
 */
public final class ProfileFormBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * The TextInputLayout and TextInputEditText fields are looked up independently by id; bind
     * does not check that an edit field sits inside the layout of the similar name.
     */
    public final TextInputLayout firstNameTextLayout;
    public final TextInputEditText firstNameEdit;
    public final TextInputLayout familyNameTextLayout;
    public final TextInputEditText familyNameEdit;
    public final TextInputLayout mobileNumberTextLayout;
    public final TextInputEditText mobileNumberEdit;
    public final TextInputLayout emailTextLayout;
    public final TextInputEditText emailEdit;
    public final TextInputLayout dateOfBirthTextLayout;
    public final TextInputEditText dateOfBirthEdit;
    /**
     * A plain EditText, unlike dateOfBirthEdit, so it has no TextInputLayout field of its own
     * here.
     */
    public final EditText birthDateEuEdit;
    public final RadioGroup genderRadioGroup;
    public final Spinner maritalStatusSpinner;
    public final Spinner countrySpinner;
    public final TextInputLayout receiverAddressTextLayout;
    /**
     * receiverAddress and addressEdit hold the same object, so text or listeners set through one
     * are seen through the other.
     */
    public final TextInputEditText receiverAddress;
    public final EditText addressEdit;
    /**
     * Required like the named spinners, separate from maritalStatusSpinner and countrySpinner, and
     * found under the id spinner.
     */
    public final Spinner spinner;
    public final EditText cityInput;
    /**
     * Looked up under its own id, separate from genderRadioGroup; both RadioGroups must exist for
     * bind to succeed.
     */
    public final RadioGroup genderGroup;
    public final EditText ageInput;
    public final EditText occupationInput;
    public final EditText lifestyleInput;
    /**
     * Both buttons are required; bind attaches no click handlers to either.
     */
    public final MaterialButton saveButton;
    public final MaterialButton submitButton;

    /**
     * Takes 26 arguments in field order; many neighbours share a type, such as the five
     * TextInputLayouts or the run of EditTexts, so a swapped argument still compiles but binds the
     * wrong view, and nothing here checks for null.
     */
    public ProfileFormBinding(ScrollView rootView, TextInputLayout firstNameTextLayout, TextInputEditText firstNameEdit, TextInputLayout familyNameTextLayout, TextInputEditText familyNameEdit, TextInputLayout mobileNumberTextLayout, TextInputEditText mobileNumberEdit, TextInputLayout emailTextLayout, TextInputEditText emailEdit, TextInputLayout dateOfBirthTextLayout, TextInputEditText dateOfBirthEdit, EditText birthDateEuEdit, RadioGroup genderRadioGroup, Spinner maritalStatusSpinner, Spinner countrySpinner, TextInputLayout receiverAddressTextLayout, TextInputEditText receiverAddress, EditText addressEdit, Spinner spinner, EditText cityInput, RadioGroup genderGroup, EditText ageInput, EditText occupationInput, EditText lifestyleInput, MaterialButton saveButton, MaterialButton submitButton) {
        this.rootView = rootView;
        this.firstNameTextLayout = firstNameTextLayout;
        this.firstNameEdit = firstNameEdit;
        this.familyNameTextLayout = familyNameTextLayout;
        this.familyNameEdit = familyNameEdit;
        this.mobileNumberTextLayout = mobileNumberTextLayout;
        this.mobileNumberEdit = mobileNumberEdit;
        this.emailTextLayout = emailTextLayout;
        this.emailEdit = emailEdit;
        this.dateOfBirthTextLayout = dateOfBirthTextLayout;
        this.dateOfBirthEdit = dateOfBirthEdit;
        this.birthDateEuEdit = birthDateEuEdit;
        this.genderRadioGroup = genderRadioGroup;
        this.maritalStatusSpinner = maritalStatusSpinner;
        this.countrySpinner = countrySpinner;
        this.receiverAddressTextLayout = receiverAddressTextLayout;
        this.receiverAddress = receiverAddress;
        this.addressEdit = addressEdit;
        this.spinner = spinner;
        this.cityInput = cityInput;
        this.genderGroup = genderGroup;
        this.ageInput = ageInput;
        this.occupationInput = occupationInput;
        this.lifestyleInput = lifestyleInput;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
    }

    /**
     * Returns ScrollView, a covariant override, so callers can scroll the form without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so the root gets no parent-derived layout params; the caller attaches getRoot
     * wherever the form should appear.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to size the root; when attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.profile_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ProfileFormBinding bind(View rootView) {
        // Set before each of the 24 lookups and left unchanged by a break, so the code after the
        // block knows which one failed.
        int id;
        missingId: {
            // Order decides the report: if firstNameTextLayout and submitButton are both absent,
            // only firstNameTextLayout is named.
            id = R.id.firstNameTextLayout;
            TextInputLayout firstNameTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameTextLayout == null) {
                break missingId;
            }
            id = R.id.firstNameEdit;
            TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEdit == null) {
                break missingId;
            }
            id = R.id.familyNameTextLayout;
            TextInputLayout familyNameTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (familyNameTextLayout == null) {
                break missingId;
            }
            id = R.id.familyNameEdit;
            TextInputEditText familyNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (familyNameEdit == null) {
                break missingId;
            }
            id = R.id.mobileNumberTextLayout;
            TextInputLayout mobileNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberTextLayout == null) {
                break missingId;
            }
            id = R.id.mobileNumberEdit;
            TextInputEditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberEdit == null) {
                break missingId;
            }
            id = R.id.emailTextLayout;
            TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextLayout == null) {
                break missingId;
            }
            id = R.id.emailEdit;
            TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = R.id.dateOfBirthTextLayout;
            TextInputLayout dateOfBirthTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthTextLayout == null) {
                break missingId;
            }
            id = R.id.dateOfBirthEdit;
            TextInputEditText dateOfBirthEdit = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthEdit == null) {
                break missingId;
            }
            // Its local is typed EditText, so the XML element may be any EditText subclass; an
            // element that is not an EditText throws ClassCastException at this assignment.
            id = R.id.birthDateEuEdit;
            EditText birthDateEuEdit = ViewBindings.findChildViewById(rootView, id);
            if (birthDateEuEdit == null) {
                break missingId;
            }
            id = R.id.genderRadioGroup;
            RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderRadioGroup == null) {
                break missingId;
            }
            id = R.id.maritalStatusSpinner;
            Spinner maritalStatusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (maritalStatusSpinner == null) {
                break missingId;
            }
            id = R.id.countrySpinner;
            Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }
            id = R.id.receiverAddressTextLayout;
            TextInputLayout receiverAddressTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiverAddressTextLayout == null) {
                break missingId;
            }
            // The last TextInputEditText looked up; the line after this check reuses the same
            // object as addressEdit without a second lookup.
            id = R.id.receiverAddress;
            TextInputEditText receiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (receiverAddress == null) {
                break missingId;
            }
            // The address field is the one view inside receiverAddressTextLayout: filled as addressEdit, checked through its layout.
            EditText addressEdit = receiverAddress;
            // The id spinner is checked in addition to the two named spinners above; with all
            // three absent, maritalStatusSpinner is reported first.
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.cityInput;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }
            // A second RadioGroup; bind checks only that the id exists, not which buttons it
            // holds.
            id = R.id.genderGroup;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }
            id = R.id.ageInput;
            EditText ageInput = ViewBindings.findChildViewById(rootView, id);
            if (ageInput == null) {
                break missingId;
            }
            id = R.id.occupationInput;
            EditText occupationInput = ViewBindings.findChildViewById(rootView, id);
            if (occupationInput == null) {
                break missingId;
            }
            id = R.id.lifestyleInput;
            EditText lifestyleInput = ViewBindings.findChildViewById(rootView, id);
            if (lifestyleInput == null) {
                break missingId;
            }
            // The two buttons are checked last, so a missing button is named only once every input
            // above was found.
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached after 24 successful lookups; the root is cast to ScrollView and addressEdit
            // is passed as the same view as receiverAddress, giving 26 arguments in all.
            return new ProfileFormBinding((ScrollView) rootView, firstNameTextLayout, firstNameEdit, familyNameTextLayout, familyNameEdit, mobileNumberTextLayout, mobileNumberEdit, emailTextLayout, emailEdit, dateOfBirthTextLayout, dateOfBirthEdit, birthDateEuEdit, genderRadioGroup, maritalStatusSpinner, countrySpinner, receiverAddressTextLayout, receiverAddress, addressEdit, spinner, cityInput, genderGroup, ageInput, occupationInput, lifestyleInput, saveButton, submitButton);
        }
        // Resolves the failing id to its package-qualified resource name for the message; an id
        // the resources cannot resolve throws Resources.NotFoundException here instead.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
