/*
 * Dismisses the profile fragment's progress dialog if it has one; with none, nothing happens.
 */
package app.balance

import com.ixvadex.abc.features.account.MyProfileFragment

class ProfileProgressDialogDismisser(
    private val fragment: MyProfileFragment,
) {

    fun dismiss() {
        fragment.progressDialog?.dismiss()
    }
}
