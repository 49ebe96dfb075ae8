package com.ixvadex.abc.features.gift

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Phone checks for the gift receiver, on the injected PhoneNumberUtil (set by the screen).
 */
object ValidationPhoneUtil {
    /**
     * Must be set before any check runs; otherwise lateinit throws.
     */
    lateinit var phoneNumberUtil: PhoneNumberUtil

    /** True when the number is valid in the region of the country code, e.g. "+961" and "71123456". */
    fun validateNumberPhone(countryCode: String, phone: String): Boolean {
        // "+961" and " 961 " both give 961. A code that is not a number fails the check.
        val code = countryCode.trim().removePrefix("+").toIntOrNull() ?: return false
        val region = phoneNumberUtil.getRegionCodeForCountryCode(code)
        return try {
            phoneNumberUtil.isValidNumberForRegion(phoneNumberUtil.parse(phone, region), region)
        } catch (e: NumberParseException) {
            false
        }
    }

    /** True when the number carries its own "+" code and is a valid mobile number there. */
    fun validateMobileNumber(phone: String): Boolean = try {
        // "ZZ" means no default region, so only a number starting with "+" parses. Anything else
        // throws and gives false.
        val number = phoneNumberUtil.parse(phone, "ZZ")
        phoneNumberUtil.isValidNumber(number) &&
            phoneNumberUtil.getNumberType(number).let {
                // FIXED_LINE_OR_MOBILE counts too, for regions where the two can't be told apart.
                it == PhoneNumberUtil.PhoneNumberType.MOBILE || it == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
            }
    } catch (e: NumberParseException) {
        false
    }
}
