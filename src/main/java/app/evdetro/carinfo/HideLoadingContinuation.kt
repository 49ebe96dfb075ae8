package app.evdetro.carinfo

import app.resource.Resource
import models.RecordInfo
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

/**
 * Hides the progress message once car info arrives, whatever the resource holds.
 */
class HideLoadingContinuation(private val activity: EvdetroAddCarActivity) {
    suspend operator fun invoke(resource: Resource<RecordInfo>) {
        activity.dismissMessage()
    }
}
