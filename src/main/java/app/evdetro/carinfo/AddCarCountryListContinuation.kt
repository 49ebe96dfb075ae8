/*
 * Fills the country spinner from the received list, preselects an entry, closes the media picker,
 * then calls loadCarDetails even when binding is null.
 */
package app.evdetro.carinfo

import android.widget.ArrayAdapter
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import models.NamedValue

private suspend fun EvdetroAddCarActivity.AddCarCountryListContinuation(it: List<NamedValue>) {
    binding?.apply {

        // AddCarFormFillContinuation searches this list by id, and it skips that lookup while
        // carTypes is null.
        carTypes = it
        val adp = ArrayAdapter(root.context, 2131493118, it)
        countrySpinner.setAdapter(adp)
        // Picks the first entry whose description is exactly "+961".
        val dIndex = it.indexOfFirst { it.description == "+961" }
        countrySpinner.setSelection(dIndex)
        mediaPicker?.dismiss()

    }
    loadCarDetails()
}
