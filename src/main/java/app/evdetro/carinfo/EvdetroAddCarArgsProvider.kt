/*
 * Saves the media picker's output URI under "img_picker_uri" whenever the add-car activity's saved
 * state is requested.
 */
package app.evdetro.carinfo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

internal class EvdetroAddCarArgsProvider(private val activity: EvdetroAddCarActivity) :
    SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle =
        bundleOf(
            "img_picker_uri" to activity.mediaPickerLazy.value.outputUri
        )

}
