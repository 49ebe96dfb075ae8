/*
 * Shows an employee form with an ID field, a phone field and a country-code spinner, and validates
 * both fields. onCreateView inflates and keeps the binding. After that, onActivityCreated fills
 * the spinner with the countries whose phone code is +961 and runs validation once. The validator
 * is rebuilt from the current binding on each read, and its results are handed to propagateAll.
 * The view model comes from the host activity's store.
 */
package com.ixvadex.abc.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.ixvadex.abc.R
import app.ui.binding.EmployeeFormBinding
import app.login.EmployeeFormViewModel
import employee.SpinnerSelectionListener
import viewmodel.observe
import app.validation.FormValidator
import helpers.ProfileHelper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import options.ValidationMode
import options.ValidationTiming
import validation.CallableValidator
import validation.NotBlankValidator
import validation.PhoneValidator

class EmployeeFormFragment : BaseFragment<EmployeeFormViewModel>() {

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var profileHelper: ProfileHelper

    /**
     * This is set in onCreateView and never cleared here. The validator and the spinner setup rely
     * on it being set by then.
     */
    private var binding: EmployeeFormBinding? = null

    /**
     * Built at each read from the current binding, which is only set in onCreateView; a read must
     * come after that or the non-null assertion throws.
     */
    private val validator: FormValidator get() {
        // One NotBlankValidator instance is shared by both the ID and phone layouts.
        val notBlankValidator = NotBlankValidator(getString(R.string.validator_not_blank))
        return FormValidator.Builder()
            .add(binding!!.idLayout, ValidationTiming.LIVE, ValidationMode.SINGLE,
                notBlankValidator, CallableValidator(getString(R.string.valdiator_invalid_id)))
            .add(binding!!.phoneNumberLayout, ValidationTiming.LIVE, ValidationMode.SINGLE,
                notBlankValidator, PhoneValidator(phoneNumberUtil,
                    getString(R.string.validator_invalid_phone)))
            .onValidated { result -> result.propagateAll() }
            .build()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(getViewModel()?.state) {
        }
        binding?.apply {
            val countryCode = "+961"
            // This keeps only the countries whose phoneCode equals countryCode. If none match,
            // codeList and the spinner are empty.
            val codeList = profileHelper.countries.value.filter { it.phoneCode == countryCode }
            // This step is skipped when the fragment has no activity, because the adapter needs a
            // context.
            activity?.let {
                val adapter = ArrayAdapter(it, R.layout.layout_select_dialog_item, codeList)
                adapter.setDropDownViewResource(R.layout.layout_select_dialog_item)
                spinner.apply {
                    onItemSelectedListener = SpinnerSelectionListener()
                    setAdapter(adapter)
                    // Every entry in codeList already passed the same filter, so this resolves to
                    // index 0 whenever the list is non-empty.
                    setSelection(codeList.indexOfFirst {
                        it.phoneCode == countryCode
                    })
                }
            }
        }
        // The read builds the validator from the current binding, then checks both fields at once.
        validator.validate()
    }

    /**
     * Because this uses the activity's ViewModelStore, the fragment shares one
     * EmployeeFormViewModel with its host activity. It returns null when the fragment is detached.
     */
    override fun getViewModel(): EmployeeFormViewModel? {
        return activity?.let {
            ViewModelProvider(it.viewModelStore, getViewModelFactory())[EmployeeFormViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = EmployeeFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
