package validation

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Fails unless libphonenumber accepts the text as a valid number; a number written without its
 * country code is read as a number of [region].
 */
class PhoneValidator(
    private val phoneNumberUtil: PhoneNumberUtil,
    errorMessage: String?,
    private val region: String = "LB"
) : Validator(errorMessage) {
    override fun isValid(text: String): Boolean = try {
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(text, region))
    } catch (e: NumberParseException) {
        false
    }
}
