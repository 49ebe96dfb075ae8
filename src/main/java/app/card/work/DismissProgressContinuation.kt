/*
 * Dismisses the card screen's progress dialog, if one is set; the resource argument is unused.
 */
package app.card.work

import com.ixvadex.abc.features.card.SetCardActivity
import app.resource.Resource

class DismissProgressContinuation(private val activity: SetCardActivity) {
    suspend operator fun invoke(resource: Resource<*>) {
        activity.progressDialog?.dismiss()
    }
}
