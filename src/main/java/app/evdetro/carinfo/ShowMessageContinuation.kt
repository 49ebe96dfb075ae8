package app.evdetro.carinfo

import app.resource.Resource
import models.RecordInfo
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity

class ShowMessageContinuation(private val activity: EvdetroAddCarActivity) {
    /**
     * Shows the resource's message, or an empty message when it is null.
     */
    suspend operator fun invoke(resource: Resource<RecordInfo>) = (resource.message ?: "").let { activity.showMessage(it) }
}
