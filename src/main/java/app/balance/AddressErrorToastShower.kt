/*
 * Passes a Resource's message to the profile fragment's error toast, using an empty string when it
 * is null.
 */
package app.balance

import com.ixvadex.abc.features.account.MyProfileFragment
import app.resource.Resource

class AddressErrorToastShower(
    private val result: Resource<*>,
    private val fragment: MyProfileFragment,
) {

    fun show() {
        fragment.showErrorToast(result.message ?: "")
    }
}
