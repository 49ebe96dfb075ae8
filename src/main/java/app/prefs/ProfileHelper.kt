package app.prefs

import app.cinema.Country
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * The countries a phone number can be entered for, from the phone number metadata: one entry per
 * region, named in the device language and sorted by name, with its "+code" dialling prefix. Built
 * on first use.
 */
class ProfileHelper(private val phoneNumberUtil: PhoneNumberUtil) {

    /**
     * Built on the first read of countries.value and kept afterwards. For example, region "DE"
     * gets the prefix "+49".
     */
    val countries: Lazy<List<Country>> = lazy {
        phoneNumberUtil.supportedRegions
            .map { region ->
                Country(region, Locale("", region).displayCountry, region, "+" + phoneNumberUtil.getCountryCodeForRegion(region))
            }
            .sortedBy { it.countryName }
    }
}
