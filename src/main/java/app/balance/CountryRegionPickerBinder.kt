/*
 * Opens an address dialog for the profile fragment. It inflates a searchable form and fills a
 * country spinner, a region spinner and three text fields from the fragment's view model. It then
 * shows the dialog and builds a form validator that requires the street, building and floor
 * fields. Both the dialog's dismiss listener and its positive button receive that validator. When
 * validation succeeds, the fragment's progress dialog is shown.
 */
package app.balance

import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import app.ui.binding.SearchableFormBinding
import app.shop.ConfirmClickListener
import app.shared.ui.DetailsClickListener
import app.launch.bindings.DialogDismissListener
import app.validation.FormValidator
import validation.NotBlankValidator

class CountryRegionPickerBinder(
    private val regions: List<String>,
    private val fragment: MyProfileFragment,
) {

    fun bind() {
        val profileHelper = fragment.profileHelper

        // Retrieve current data
        val address = fragment.viewModel
        val street = address.street
        val city = address.city
        val state = address.state
        val zipCode = address.zipCode
        val country = address.country

        // Initialize binding
        val builder = AlertDialog.Builder(fragment.requireActivity())
        val binding = SearchableFormBinding.inflate(
            fragment.layoutInflater,
            FrameLayout(fragment.layoutInflater.context)
        ).apply {
            // The countries come from the profile helper's current list value; each entry's
            // countryName and phoneCode drive the initial selection below.
            val countries = profileHelper.countries.value
            countrySpinner.apply {
                val adapter = ArrayAdapter(context, R.layout.spinner_item, countries)
                adapter.setDropDownViewResource(R.layout.spinner_item)
                setAdapter(adapter)
                // With a country set, the country whose name equals it is selected, or -1 if none
                // matches; with no country, the first country whose phone code is "+961".
                setSelection(
                    country?.let { value ->
                        countries.indexOfFirst { it.countryName == value }
                    } ?: countries.indexOfFirst { it.phoneCode == "+961" }
                )
            }

            region.apply {
                val regionsAdapter = ArrayAdapter(context, R.layout.spinner_item, regions)
                regionsAdapter.setDropDownViewResource(R.layout.spinner_item)
                setAdapter(regionsAdapter)
                // The region is matched against the city value: with regions ["A", "B"] and city
                // "B" the selection is 1, and a null or unlisted city gives -1.
                setSelection(city?.let { value -> regions.indexOf(value) } ?: -1)
            }

            textInput3.setText(state)
            textInput1.setText(zipCode)
            textInput2.setText(country)
        }

        // Build and show the dialog
        val dialog = builder.apply {
            setView(binding.root)
            // The listener set here for OK is replaced at the end, once the dialog has been shown.
            setPositiveButton(R.string.ok, ConfirmClickListener(1))
            setNegativeButton(R.string.cancel, CancelClickListener())
        }.create()

        // The dialog must be shown before getButton is used below, because its buttons are only
        // built then.
        dialog.show()

        FormValidator.Builder().apply {
            // One NotBlankValidator instance is shared by the street, building and floor layouts.
            val validator = NotBlankValidator(fragment.getString(R.string.string_required))

            add(binding.streetLayout, validator)
            add(binding.buildingLayout, validator)
            add(binding.floorLayout, validator)

            // Failure is ignored; success only shows the fragment's progress dialog.
            callback = object: FormValidator.Callback {
                override fun onFormValidateFailed() {
                }

                override fun onFormValidateSuccess() {
                    binding.apply {
                        fragment.showProgressDialog()
                    }
                }
            }

            build().let {
                // Validation runs once right away, while the street, building and floor fields
                // still hold whatever the form started with.
                it.validate()
                dialog.setOnDismissListener(DialogDismissListener(1, it))
                // Setting the listener on the button view replaces the dialog's own click
                // handling, so pressing OK no longer dismisses the dialog by itself.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DetailsClickListener(5, it))
            }
        }
    }
}
