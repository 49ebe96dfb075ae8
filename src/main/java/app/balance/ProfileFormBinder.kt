/*
 * Fills the profile form from a snapshot and wires up its validation. It first checks the stored
 * first and family names against a pattern, skipping the check for guests, and records the outcome
 * and an enabled flag on the fragment. It then replaces the fragment's form validator with a new
 * one and runs it. After that it writes the snapshot and view-model values into the inputs,
 * selects country and gender, binds regions and hooks up the submit button. finishBinding runs at
 * the end whether or not a binding was present.
 */
package app.balance

import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import app.launch.bindings.ViewClickListener
import options.ProfileOptions
import app.loyalty.ProfileSnapshotProvider
import validation.EmailValidator
import app.validation.FormValidator
import validation.NotBlankValidator
import validation.RegexValidator
import java.util.regex.Pattern

class ProfileFormBinder(
    private val state: ProfileSnapshotProvider,
    private val fragment: MyProfileFragment,
) {

    fun bind() {
        val snapshot = state.profile
        val binding = fragment.binding

        binding?.let {
            val requiredValidator = NotBlankValidator(fragment.getString(R.string.string_required))
            // The same pattern backs three validators that differ only in message. It rejects any
            // value containing "score" in any letter case, so "Sam" passes while "Scoreboard" or
            // "MyScore" fail.
            val notDigitValidator = RegexValidator(
                fragment.getString(R.string.error_first_name),
                Pattern.compile("^(?i)((?!score).)*\$"),
            )
            val notDigitValidator2 = RegexValidator(
                fragment.getString(R.string.error_family_name),
                Pattern.compile("^(?i)((?!score).)*\$"),
            )
            val notEmailValidator = EmailValidator(fragment.getString(R.string.invalid_email))
            val notEmailValidator2 = RegexValidator(
                fragment.getString(R.string.invalid_email),
                Pattern.compile("^(?i)((?!score).)*\$"),
            )

            val userId = fragment.loginViewModel().loginResponse?.balance?.id
            // A user counts as a guest when the balance id is missing or equals the fixed id
            // below.
            val isGuest = userId == "02f12d66-7f38-e111-b7a6-00155d053107" || userId == null

            // Guests always pass. Otherwise an empty name passes, and a non-empty one passes only
            // when the pattern accepts it; blockingFirst waits on the validator.
            val firstNameOk = if (isGuest) true else snapshot.firstName.isNullOrEmpty() || notDigitValidator
                .validate(snapshot.firstName!!)
                .blockingFirst()

            val familyNameOk = if (isGuest) true else snapshot.familyName.isNullOrEmpty() || notDigitValidator2
                .validate(snapshot.familyName!!)
                .blockingFirst()

            // These flags are set before the new validator exists, and the old validator is reset
            // before the assignment in also replaces it.
            fragment.firstNameValid = firstNameOk
            fragment.familyNameValid = familyNameOk
            fragment.validationEnabled = true
            fragment.validator?.reset()

            val validator = FormValidator.Builder().apply {
                // First and family names must be non-blank and pass the pattern. Email must be
                // non-blank and pass both EmailValidator and the pattern. Mobile number, date of
                // birth and address only need to be non-blank.
                add(it.firstNameTextLayout, requiredValidator, notDigitValidator)
                add(it.familyNameTextLayout, requiredValidator, notDigitValidator2)
                add(it.mobileNumberTextLayout, requiredValidator)
                add(it.emailTextLayout, requiredValidator, notEmailValidator, notEmailValidator2)
                add(it.dateOfBirthTextLayout, requiredValidator)
                add(it.receiverAddressTextLayout, requiredValidator)

                // The callback forwards each validation outcome to the fragment's method of the
                // same name.
                callback = object : FormValidator.Callback {
                    override fun onFormValidateFailed() {
                        fragment.onFormValidateFailed()
                    }

                    override fun onFormValidateSuccess() {
                        fragment.onFormValidateSuccess()
                    }
                }
            }.build().also {
                fragment.validator = it
            }

            validator.validate()

            it.firstNameEdit.setText(snapshot.firstName)
            it.familyNameEdit.setText(snapshot.familyName)
            it.dateOfBirthEdit.apply {
                setText(fragment.viewModel.dateOfBirthText)
                fragment.applyInputState(this, isFocus = false, isValidated = false)
            }
            // The mobile number is trimmed; a null number stays null.
            it.mobileNumberEdit.setText(snapshot.mobileNumber?.trim())
            it.emailEdit.setText(snapshot.email)
            it.birthDateEuEdit.setText(fragment.viewModel.birthDateEu)
            it.addressEdit.setText(fragment.viewModel.fullAddress)

            val options = ProfileOptions.options
            // A null country or one missing from countryNames gives indexOf -1, so the first
            // entry, index 0, is selected instead.
            val index = ProfileOptions.countryNames.indexOf(snapshot.country).let {
                if (it >= 0) it else 0
            }
            it.countrySpinner.setSelection(index)

            // Gender is compared case-sensitively: null leaves the group unchanged, "M" checks
            // male, and any other value, such as "F" or "m", checks female.
            when (snapshot.gender) {
                null -> Unit
                "M" -> it.genderRadioGroup.check(R.id.male_radio_button)
                else -> it.genderRadioGroup.check(R.id.female_radio_button)
            }

            fragment.bindRegions(it, fragment.regions)

            it.submitButton.setOnClickListener(ViewClickListener(4, fragment))
        }

        fragment.finishBinding()
    }
}
