/*
 * Inflates the dialog_address_form layout against a FrameLayout parent without attaching it, then
 * looks up nine required child views. These are building, floor and street inputs, each with a
 * TextInputLayout, plus country and region SearchableSpinner views and the title text. Each lookup
 * is checked before the next, and the first missing one raises NullPointerException naming its
 * resource id. Only when all nine are found is the binding built around a ScrollView root.
 */
package app.ui.binding;

import com.ixvadex.abc.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.abc.ui.searchablespinner.SearchableSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchableFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextInputEditText building;
    public final TextInputLayout buildingLayout;
    public final SearchableSpinner countrySpinner;
    /**
     * title is bound from the view with id address_title, not from an id named title.
     */
    public final TextView title;
    public final TextInputEditText floor;
    public final TextInputLayout floorLayout;
    public final SearchableSpinner region;
    public final TextInputEditText street;
    public final TextInputLayout streetLayout;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent only supplies layout parameters and the root is never added to it here; a null parent
     * is accepted by the inflater and just skips those parameters.
     */
    public static SearchableFormBinding inflate(LayoutInflater inflater, FrameLayout parent) {
        View inflate = inflater.inflate(R.layout.dialog_address_form, parent, false);
        // Lookups run in a fixed order: building, buildingLayout, countrySpinner, address_title,
        // floor, floorLayout, region, street, streetLayout. If floor and street are both missing,
        // the error names floor because it is checked first.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.building);
        if (textInputEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.building)));
        }
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.buildingLayout);
        if (textInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.buildingLayout)));
        }
        SearchableSpinner searchableSpinner = (SearchableSpinner) ViewBindings.findChildViewById(inflate, R.id.countrySpinner);
        if (searchableSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.countrySpinner)));
        }
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.address_title);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.address_title)));
        }
        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.floor);
        if (textInputEditText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.floor)));
        }
        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.floorLayout);
        if (textInputLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.floorLayout)));
        }
        SearchableSpinner searchableSpinner2 = (SearchableSpinner) ViewBindings.findChildViewById(inflate, R.id.region);
        if (searchableSpinner2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.region)));
        }
        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.street);
        if (textInputEditText3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.street)));
        }
        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.streetLayout);
        // The last check returns on success, so falling through means only streetLayout is
        // missing, which the line after the block reports.
        if (textInputLayout3 != null) {
            // The ScrollView cast requires the layout root to be a ScrollView; any other root
            // fails with ClassCastException even though every lookup succeeded.
            return new SearchableFormBinding((ScrollView) inflate, textInputEditText, textInputLayout, searchableSpinner, textView, textInputEditText2, textInputLayout2, searchableSpinner2, textInputEditText3, textInputLayout3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.streetLayout)));
    }

    /**
     * Arguments arrive in the lookup order of inflate: the second becomes building, the fifth
     * title, the eighth region and the tenth streetLayout. Swapping two same-typed arguments
     * compiles but binds the wrong views.
     */
    public SearchableFormBinding(ScrollView rootView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, SearchableSpinner searchableSpinner, TextView textView, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, SearchableSpinner searchableSpinner2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        this.rootView = rootView;
        this.building = textInputEditText;
        this.buildingLayout = textInputLayout;
        this.countrySpinner = searchableSpinner;
        this.title = textView;
        this.floor = textInputEditText2;
        this.floorLayout = textInputLayout2;
        this.region = searchableSpinner2;
        this.street = textInputEditText3;
        this.streetLayout = textInputLayout3;
    }
}
