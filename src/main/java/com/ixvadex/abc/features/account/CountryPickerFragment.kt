package com.ixvadex.abc.features.account

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.balance.CancelClickListener
import app.ui.binding.SearchableFormBinding
import app.validation.FormValidator
import com.ixvadex.abc.R
import observers.observeResource
import validation.NotBlankValidator

/**
 * Edits the profile address: country, city, street, building and floor. Shown by the profile form;
 * the values go to its view model and the address field.
 */
class CountryPickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Works only as a child of MyProfileFragment; any other parent fails this cast.
        val profile = parentFragment as MyProfileFragment
        val viewModel = profile.viewModel
        val binding = SearchableFormBinding.inflate(layoutInflater, FrameLayout(requireContext()))
        val known = profile.profileHelper.countries.value
        // Null names become empty strings, so there is one entry per known country and spinner
        // positions match indexes in known.
        val countries = known.map { it.countryName.orEmpty() }
        binding.countrySpinner.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, countries)
        // The stored country, else (as CountryRegionPickerBinder) the one whose phone code is "+961".
        val stored = countries.indexOf(viewModel.country)
        // With no stored match and no country with that code, indexOfFirst gives -1, which is
        // clamped to the first entry.
        binding.countrySpinner.setSelection(if (stored >= 0) stored else known.indexOfFirst { it.phoneCode == "+961" }.coerceAtLeast(0))
        // The cities come from the server (GetCities); the form keeps them for its region spinner.
        viewModel.validateResource.observeResource(this) {
            onSuccess { cities ->
                profile.regions = cities
                binding.region.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, cities)
                // A city that is null or not in the list gives -1, clamped to the first city.
                binding.region.setSelection(cities.indexOf(viewModel.city).coerceAtLeast(0))
                // The form's own observer of this load leaves edit mode; the address is edited here.
                profile.binding?.let { profile.applyEditMode(it, true) }
            }
        }
        // The cities load starts after the observer above is attached.
        viewModel.citiesForAddressUpdate()
        binding.street.setText(viewModel.streetAddress)
        // Building is kept in state and floor in zipCode; onValid writes the same pairs back, so
        // they must stay matched.
        binding.building.setText(viewModel.state)
        binding.floor.setText(viewModel.zipCode)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, CancelClickListener())
            .create()
        val required = NotBlankValidator(getString(R.string.string_required))
        val validator = FormValidator.Builder().apply {
            add(binding.streetLayout, required)
            add(binding.buildingLayout, required)
            add(binding.floorLayout, required)
            // Runs only when all three fields pass; it stores the values, refreshes the address
            // field if the form's view exists, then closes.
            onValid = {
                viewModel.country = binding.countrySpinner.selectedItem?.toString()
                viewModel.city = binding.region.selectedItem?.toString()
                viewModel.streetAddress = binding.street.text.toString().trim()
                viewModel.state = binding.building.text.toString().trim()
                viewModel.zipCode = binding.floor.text.toString().trim()
                profile.binding?.receiverAddress?.setText(viewModel.fullAddress)
                dialog.dismiss()
            }
        }.build()
        // The OK button checks the fields first; the dialog stays open until they are filled.
        dialog.setOnShowListener {
            // getButton returns null before the dialog is shown, so the listener is set here.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { validator.validate() }
        }
        return dialog
    }
}
