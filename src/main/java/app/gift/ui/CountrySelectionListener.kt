/*
 * Keeps the choose-receiver screen's country code in step with a spinner: each selection copies
 * the chosen Country's phone code onto the activity.
 */
package app.gift.ui

import android.view.View
import android.widget.AdapterView
import app.cinema.Country
import com.ixvadex.abc.features.gift.ChooseReceiverActivity

class CountrySelectionListener(private val activity: ChooseReceiverActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Reads the selected item rather than position; a non-Country item throws on the cast.
        val country = parent.selectedItem as Country
        activity.countryCode = country.phoneCode
    }

    /**
     * Clearing the selection leaves the last code unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
