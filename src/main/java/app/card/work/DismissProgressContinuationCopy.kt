/*
 * Dismisses any progress dialog held by the card screen and ignores the resource passed in.
 */
package app.card.work

import com.ixvadex.abc.features.card.SetCardActivity
import app.resource.Resource

class DismissProgressContinuationCopy(private val activity: SetCardActivity) {
    suspend operator fun invoke(resource: Resource<*>) {
        activity.progressDialog?.dismiss()
    }
}
