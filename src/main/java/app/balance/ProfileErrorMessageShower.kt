/*
 * Shows the profile fragment's error message with the error format resource, passing the
 * Resource's message, empty when null, and its code.
 */
package app.balance

import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import app.resource.Resource

class ProfileErrorMessageShower(
    private val result: Resource<*>,
    private val fragment: MyProfileFragment,
) {

    fun show() {
        fragment.showErrorMessage(
            R.string.error_message_content_format,
            result.message ?: "",
            result.code,
        )
    }
}
