package options

import java.util.Locale

/**
 * The choices of the profile form.
 */
object ProfileOptions {
    /** Marital statuses; the first entry is the prompt and cannot be picked. */
    val maritalStatusNames = listOf("SELECT AN ENTRY", "Single", "Married", "Divorced", "Widowed")

    /** Country names in English, sorted. */
    val countryNames: List<String> by lazy {
        // English names whatever the device locale, built once on first use; plain string order
        // puts names starting with an accented letter after "Z".
        Locale.getISOCountries().map { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.sorted()
    }

    /** The mall's numbers offered by the About screen's call item (same line as customer support). */
    val phoneNumbers = listOf(models.OptionItem("Customer service", "+15550100000"))

    /** Every option list of the form by its profile field. */
    val options: Map<String, List<String>> get() = mapOf("MaritalStatus" to maritalStatusNames, "Country" to countryNames)
}
