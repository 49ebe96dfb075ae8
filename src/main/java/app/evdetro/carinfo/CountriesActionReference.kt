package app.evdetro.carinfo

import app.stores.StoresFragment

/**
 * Kind 0 retries loading countries on an AddCarViewModel; any other kind hides a StoresFragment's
 * progress dialog, and a receiver of the wrong type throws ClassCastException.
 */
class CountriesActionReference(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> (receiver as AddCarViewModel).getCountries()
            else -> (receiver as StoresFragment).hideProgressDialog()
        }
    }
}
