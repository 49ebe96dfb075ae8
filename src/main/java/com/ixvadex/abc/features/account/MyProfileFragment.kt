/*
 * Shows the user's profile as a form that starts read-only and switches to editing from the
 * options menu, or during first-time setup once the form is filled. The view model holds the
 * profile and the form values. Three resource streams drive the screen: the profile load, the save
 * action and validation. They switch the loading layout, show a progress dialog and error toasts,
 * and return the form to read-only mode. The public members are used by ProfileFormBinder and the
 * listeners, which fill fields, run validation and call back into onFormValidateSuccess or
 * onFormValidateFailed.
 */
package com.ixvadex.abc.features.account

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.abc.R
import app.ui.binding.ProfileFormBinding
import com.ixvadex.abc.ui.blocks.LoadingLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import base.BaseViewModelFragment
import graphics.applyColorFilter
import helper.ProfileHelper
import jobs.PendingJob
import observers.observeResource
import options.ProfileOptions
import app.balance.MyProfileViewModel
import app.resource.ResourceStatus
import java.util.Calendar
import androidx.lifecycle.lifecycleScope
import app.balance.AddressProgressDialogShower
import app.balance.ProfileFormBinder
import app.balance.bindDataEventsContinuation
import app.data.DataStore
import app.validation.FormValidator
import kotlinx.coroutines.launch

class MyProfileFragment : BaseViewModelFragment<MyProfileViewModel>() {

    lateinit var loadingState: ProfileHelper

    /**
     * Mirrors the current mode: onPrepareOptionsMenu reads it to choose which menu item to show,
     * and onFormValidateSuccess sends nothing while it is false.
     */
    private var editing = false

    /**
     * Each flag is combined with the edit mode in setEditMode, so a field is editable only when
     * both are true.
     */
    private var canEditFirstName = true
    private var canEditFamilyName = true
    private var canEditEmail = true

    /**
     * Shared by the save and validation observers; each loading state shows a new dialog and
     * stores it here, and finishing dismisses the one stored last.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Read once from the fragment arguments, and false when there are no arguments. When true the
     * options menu is not added and finishBinding opens the form in edit mode.
     */
    private val isFirstTimeSetup: Boolean by lazy {
        arguments?.getBoolean("key_first_time_setup", false) ?: false
    }

    private var pendingValidation: PendingJob? = null
    var binding: ProfileFormBinding? = null

    /**
     * The provider returns the same instance for this fragment's store on every call, so the many
     * getViewModel calls share one form state.
     */
    override fun getViewModel(): MyProfileViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory)[MyProfileViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileFormBinding.inflate(layoutInflater, container, false)
        this.binding = binding

        // The form is wrapped in a loading layout owned by the base fragment
        val layout = LoadingLayout(inflater.context)
        // The base fragment's loadingLayout switches between the loading, error and content states
        // around this form.
        loadingLayout = layout
        layout.addView(binding.root, 0)
        return layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.apply {

            dateOfBirthEdit.setOnClickListener {
                showDatePicker()
            }

            // Focus also opens the picker; showDatePicker closes a picker that is already showing,
            // so a click and a focus change together leave one dialog.
            dateOfBirthEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDatePicker()
                }
            }

            receiverAddress.setOnClickListener {
                CountryPickerFragment().show(
                    childFragmentManager,
                    "CountryPicker"
                )
            }

            receiverAddress.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    CountryPickerFragment().show(
                        childFragmentManager,
                        "CountryPicker"
                    )
                    // Dropping focus right away lets the next focus change open the picker again.
                    binding!!.receiverAddress.clearFocus()
                }
            }

            // The adapter disables position 0, so the first entry of
            // ProfileOptions.maritalStatusNames can be shown but not picked; onFormValidateSuccess
            // also ignores position 0.
            maritalStatusSpinner.adapter =
                MaritalStatusAdapter(
                    requireActivity(),
                    R.layout.spinner_item_middle,
                    ProfileOptions.maritalStatusNames
                ).apply {
                    setDropDownViewResource(R.layout.spinner_item_middle)
                }
        }

        val viewModel = getViewModel()

        // On success the form is set read-only first and then filled by ProfileFormBinder from the
        // loaded data.
        viewModel.profile.observeResource(viewLifecycleOwner) {
            onLoading { loadingLayout?.showLoading() }
            onError { loadingLayout?.showError(it.message) }
            onSuccess {
                loadingLayout?.showContent()
                binding?.let { setEditMode(it, false) }
                ProfileFormBinder(it, this@MyProfileFragment).bind()
            }
        }

        viewModel.actionItemResource.observeResource(viewLifecycleOwner) {
            onLoading { progressDialog = ProgressDialog.show(requireContext(), null, null, true) }
            onFinished { progressDialog?.dismiss() }
            onError { Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show() }
            onSuccess { binding?.let { setEditMode(it, false) } }
            // The save result is taken once: the rebuilt page must not receive it again.
            onSuccess { viewModel.actionItemResource.value = null; lifecycleScope.launch { bindDataEventsContinuation() } }
        }

        viewModel.validateResource.observeResource(viewLifecycleOwner) {
            onLoading { progressDialog = ProgressDialog.show(requireContext(), null, null, true) }
            onFinished { progressDialog?.dismiss() }
            onError { Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show() }
            onSuccess { binding?.let { setEditMode(it, false) } }
        }

        // Loaded after all observers are registered, so the first loading state reaches them.
        getViewModel().loadProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFirstTimeSetup) {
            setHasOptionsMenu(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Relies on the order of items in the menu resource: item 0 shows only in read mode and
        // item 1 only in edit mode. setEditMode invalidates the menu so this runs again.
        menu.getItem(0).isVisible = !editing
        menu.getItem(1).isVisible = editing
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_edit -> {
            binding?.let { setEditMode(it, true) }
            true
        }
        R.id.action_save -> {
            val viewModel = getViewModel()
            val profile = viewModel.profile
            if (profile.value?.status == ResourceStatus.SUCCESS && profile.value!!.data != null) {
                // Restore the form values from the last loaded profile
                val data = profile.value!!.data!!.profile
                data.dateOfBirth?.let { seconds ->
                    val calendar = Calendar.getInstance()
                    // The stored birth date is in seconds: for example, 86400 becomes 86,400,000
                    // ms, one day after the epoch. The display text and the request value use two
                    // separate formats.
                    calendar.timeInMillis = seconds * 1000
                    viewModel.dateOfBirthText = viewModel.displayDateFormat.format(calendar.time)
                    viewModel.dateOfBirthValue = viewModel.requestDateFormat.format(calendar.time)
                } ?: run {
                    viewModel.dateOfBirthText = ""
                    viewModel.dateOfBirthValue = ""
                }
                viewModel.firstName = data.firstName
                viewModel.familyName = data.familyName
                viewModel.email = data.email
                viewModel.gender = data.gender
                viewModel.maritalStatus = data.maritalStatus
                // Re-assigning the current value notifies the profile observer again, whose
                // success branch sets the form read-only and binds it from these values.
                profile.value = profile.value
            } else {
                // With no successful load there is nothing to restore, so the profile is fetched
                // again.
                viewModel.loadProfile()
            }
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a validation that is still pending and drops the binding; later callbacks see
        // null and return early.
        pendingValidation?.cancel()
        binding = null
    }

    private fun setEditMode(binding: ProfileFormBinding, edit: Boolean) {

        binding.firstNameEdit.setEditTextState(edit && canEditFirstName, false)
        binding.familyNameEdit.setEditTextState(edit && canEditFamilyName, false)
        binding.emailEdit.setEditTextState(edit && canEditEmail, false)
        // Date and address are read-only: enabled and clickable in edit mode but never focusable,
        // so no keyboard opens and taps reach their click listeners.
        binding.dateOfBirthEdit.setEditTextState(edit, true)

        binding.genderRadioGroup.children.forEach {
            it.isEnabled = edit
        }

        binding.receiverAddress.setEditTextState(edit, true)

        binding.maritalStatusSpinner.apply {
            isEnabled = edit
            isClickable = edit
        }

        binding.saveButton.apply {
            isEnabled = edit
            if (!edit) {
                // MODULATE with gray darkens the button background while it is disabled;
                // clearColorFilter restores it in edit mode.
                background.applyColorFilter(Color.GRAY, BlendModeCompat.MODULATE)
            } else {
                background.clearColorFilter()
            }
        }

        editing = edit
        // Makes onPrepareOptionsMenu run again so the two menu items swap.
        activity?.invalidateOptionsMenu()

        if (edit) {
            binding.firstNameEdit.requestFocus()
        }
    }

    private fun EditText.setEditTextState(editable: Boolean, readOnly: Boolean) {
        isClickable = editable
        isLongClickable = editable
        // A field takes focus only when it is editable and not read-only.
        isFocusable = !readOnly && editable
        isFocusableInTouchMode = !readOnly && editable
        isEnabled = editable

        (parent as? TextInputLayout)?.isEnabled = editable
    }

    private fun showDatePicker() {
        val binding = binding ?: return
        val calendar = Calendar.getInstance()
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val selected = Calendar.getInstance()
            // The month is zero-based, as in Calendar, so the picker values pass through
            // unchanged; the time of day is kept from now.
            selected.set(year, monthOfYear, dayOfMonth)
            val viewModel = getViewModel()
            viewModel.dateOfBirthText = viewModel.displayDateFormat.format(selected.time)
            viewModel.dateOfBirthValue = viewModel.requestDateFormat.format(selected.time)
            binding.dateOfBirthEdit.setText(viewModel.dateOfBirthText)
        }

        // The picker opens on today's date, not on the stored birth date.
        val datePicker = DatePickerDialog.newInstance(
            onDateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.showYearPickerFirst(true)

        // Close a picker that is still showing before opening a new one
        (childFragmentManager.findFragmentByTag("DatePickerDialog") as? DialogFragment)?.let {
            if (it.dialog?.isShowing == true) {
                it.dismiss()
            }
        }
        datePicker.show(childFragmentManager, "DatePickerDialog")
    }

    // Used by the profile form binders and listeners.

    @get:JvmName("profileViewModel")
    val viewModel: MyProfileViewModel get() = getViewModel()

    /**
     * Reading this before loadingState is assigned throws, since loadingState is lateinit.
     */
    val profileHelper: ProfileHelper get() = loadingState

    var validator: FormValidator? = null

    val formValidator: FormValidator? get() = validator

    var firstNameValid = true
    var familyNameValid = true
    var validationEnabled = false

    /** The cities offered for the address, once loaded. */
    var regions: List<String> = emptyList()

    fun loginViewModel(): DataStore = dataStore

    fun isRegistrationFlow(): Boolean = isFirstTimeSetup

    fun shouldOpenHome(): Boolean = isFirstTimeSetup

    fun refresh() = getViewModel().loadProfile()

    fun refreshAccountSection() = refresh()

    fun onFieldFocused() = getViewModel().citiesForAddressUpdate()

    fun applyEditMode(binding: ProfileFormBinding, edit: Boolean) = setEditMode(binding, edit)

    fun finishBinding() {
        loadingLayout?.showContent()
        // Opens the form in edit mode only during first-time setup; otherwise it stays read-only.
        binding?.let { setEditMode(it, isFirstTimeSetup) }
    }

    fun hideKeyboard() {
        // With no focused view there is no window token, so nothing is hidden.
        val view = activity?.currentFocus ?: return
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A field shown but not yet checked keeps no error. */
    fun applyInputState(view: EditText, isFocus: Boolean, isValidated: Boolean) {
        if (!isFocus) view.clearFocus()
        // The error is cleared on the TextInputLayout two levels above the field.
        if (!isValidated) (view.parent?.parent as? TextInputLayout)?.error = null
    }

    /** Offers the cities in the region spinner, with the profile's city selected. */
    fun bindRegions(binding: ProfileFormBinding, regions: List<String>) {
        binding.spinner.adapter = android.widget.ArrayAdapter(requireContext(), R.layout.spinner_item, regions)
        // indexOf gives -1 when the city is not in the list; that is raised to 0, so the first
        // city is selected.
        binding.spinner.setSelection(regions.indexOf(getViewModel().city).coerceAtLeast(0))
    }

    fun showProgressDialog() = AddressProgressDialogShower(this).show()

    fun showErrorToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    /**
     * A null code is passed to the format as 0, after the message.
     */
    fun showErrorMessage(format: Int, message: String, code: Int?) = showErrorToast(getString(format, message, code ?: 0))

    /** Moves to the first name field that failed; the fields show their own errors. */
    fun onFormValidateFailed() {
        val binding = binding ?: return
        // Checked in screen order: first name, family name, mobile, email. Only the first layout
        // with an error gets focus, and none does if all are clear.
        listOf(binding.firstNameTextLayout, binding.familyNameTextLayout, binding.mobileNumberTextLayout, binding.emailTextLayout)
            .firstOrNull { it.error != null }?.requestFocus()
    }

    /** Sends the checked form; a form checked while only shown (not edited) is not sent. */
    fun onFormValidateSuccess() {
        if (!editing) return
        val binding = binding ?: return
        val viewModel = getViewModel()
        val mobile = binding.mobileNumberEdit.text.toString().trim()
        viewModel.email = binding.emailEdit.text.toString().trim()
        // Any other checked id, including none (-1), keeps the gender the view model already
        // holds.
        viewModel.gender = when (binding.genderRadioGroup.checkedRadioButtonId) {
            R.id.male_radio_button -> "M"
            R.id.female_radio_button -> "F"
            else -> viewModel.gender
        }
        // Position 0 is the disabled placeholder, so the previous status is kept; for example,
        // position 2 takes maritalStatusNames[2].
        viewModel.maritalStatus = binding.maritalStatusSpinner.selectedItemPosition
            .takeIf { it > 0 }?.let { ProfileOptions.maritalStatusNames[it] } ?: viewModel.maritalStatus
        // Compared with the trimmed mobile to flag a changed number. When no number was loaded,
        // loaded is null, so the flag is true even for an empty field.
        val loaded = viewModel.profile.value?.data?.profile?.mobileNumber?.trim()
        // The third argument is always sent empty.
        viewModel.updateProfile(
            binding.firstNameEdit.text.toString().trim(),
            binding.familyNameEdit.text.toString().trim(),
            "",
            mobile,
            mobile != loaded
        )
    }
}
