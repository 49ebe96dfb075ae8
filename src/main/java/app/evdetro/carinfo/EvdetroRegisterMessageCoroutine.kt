/*
 * Shows the resource's message on the register activity, with an empty string when it has none,
 * plus a fallback text and the resource code.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.R
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity
import app.resource.Resource

internal suspend fun Resource<*>.EvdetroRegisterMessageCoroutine(activity: EvdetroRegisterActivity) =
    activity.showMessage(
        message ?: "",
        activity.getString(R.string.no_msg),
        code
    )
