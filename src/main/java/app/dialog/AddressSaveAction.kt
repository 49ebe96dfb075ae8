package app.dialog

import androidx.appcompat.app.AlertDialog
import app.cinema.Country
import app.model2.Address
import app.ui.binding.SearchableFormBinding
import com.ixvadex.abc.features.shop.CartFragment

/**
 * The cart's address form passed its checks (kind 1): the address (country, city, street,
 * building, floor) is saved on the shop as the shipping address, and the form closes.
 */
class AddressSaveAction(
    val binding: SearchableFormBinding,
    val dialog: AlertDialog,
    val fragment: CartFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // With no country selected, the address gets an empty country code rather than null.
        val country = binding.countrySpinner.selectedItem as Country?
        val address = Address(
            country?.code.orEmpty(),
            binding.region.selectedItem as String?,
            binding.street.text?.toString()?.trim(),
            binding.building.text?.toString()?.trim(),
            binding.floor.text?.toString()?.trim()
        )
        // The address is kept on the fragment before the view model is asked to save it.
        fragment.selectedCard = address
        // With no view model nothing is saved, but the dialog still closes.
        fragment.viewModel?.selectShippingAddress(address)
        dialog.dismiss()
    }
}
