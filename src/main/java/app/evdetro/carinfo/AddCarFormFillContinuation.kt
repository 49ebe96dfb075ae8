/*
 * Copies a RecordInfo into the form. first goes to the plate field, third to the car type field,
 * and second selects the spinner entry with that id.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity
import models.RecordInfo

internal suspend fun EvdetroAddCarActivity.AddCarFormFillContinuation(it: RecordInfo) {
    binding?.apply {
        carPlateNumberTextLayout.editText?.setText(it.first ?: "")
        // An unmatched id gives -1, which leaves the current selection unchanged.
        carTypes?.indexOfFirst { action -> action.id == it.second }?.also { index ->
            if(index != -1) {
                countrySpinner.setSelection(index)
            }
        }
        carTypeLayout.editText?.setText(it.third ?: "")
    }
}
