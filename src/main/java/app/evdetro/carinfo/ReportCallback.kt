/*
 * Wraps a zero-argument action as a Kotlin function reference chosen by kind. The constructor
 * gives FunctionReferenceImpl an owner class, a name and a signature, each picked by that kind.
 * invoke casts the receiver to the type that kind expects and runs its action. Kind 2 checks the
 * profile form and sends it to the view model.
 */
package app.evdetro.carinfo

import app.gift.ui.GiftOptionsViewModel
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import com.ixvadex.abc.features.account.ProfileActivity
import com.ixvadex.abc.features.stores.DirectoryFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class ReportCallback(val kind: Int, receiver: Any) : FunctionReferenceImpl(0, receiver, when (kind) {
    1 -> DirectoryFragment::class.java
    2 -> MyProfileFragment::class.java
    3 -> GiftOptionsViewModel::class.java
    else -> RegisterViewModel::class.java
}, when (kind) {
    1 -> "onStoresSelected"
    2 -> "checkProfileFields"
    3 -> "getGiftOptions"
    else -> "requestToRegister"
}, when (kind) {
    1 -> "onStoresSelected()V"
    2 -> "checkProfileFields()V"
    3 -> "getGiftOptions()V"
    else -> "requestToRegister()V"
}, 0), () -> Any? {

    // Builds the kind 0 callback, which calls requestToRegister on the view model.
    constructor(viewModel: RegisterViewModel) : this(0, viewModel)

    override operator fun invoke() {
        when (kind) {
            0 -> (receiver as RegisterViewModel).requestToRegister()
            // Only moves the view pager to its first page, and does nothing when binding or
            // viewPager is null.
            1 -> (receiver as DirectoryFragment).binding?.viewPager?.setCurrentItem(0)
            2 -> {
                val fragment = receiver as MyProfileFragment
                fragment.hideKeyboard()
                fragment.binding?.apply {
                    // No checked gender radio button counts as no choice and shows the gender
                    // message.
                    val gender = genderGroup.checkedRadioButtonId.takeIf { it != View.NO_ID }?.toString() ?: ""
                    // ageGroup holds cityInput. It anchors both snackbars and supplies the city
                    // value.
                    val ageGroup = cityInput
                    if (gender.isNotEmpty() && gender != "SELECT AN ENTRY") {
                        // Only the male and female buttons map to a code. Any other checked id
                        // shows the empty_gender snackbar and sends no update.
                        val genderChar: String? = when (genderGroup.checkedRadioButtonId) {
                            R.id.fieldMale -> "M"
                            R.id.fieldFemale -> "F"
                            else -> null
                        }
                        if (genderChar == null) {
                            Snackbar.make(ageGroup, R.string.empty_gender, Snackbar.LENGTH_LONG).show()
                        } else {
                            val viewModel = fragment.viewModel
                            val city = ageGroup.text.toString()
                            val age = ageInput.text.toString()
                            val occupation = occupationInput.text.toString()
                            val lifestyle = lifestyleInput.text.toString()
                            // The spinner's placeholder entry is sent as an empty nationality.
                            val nationality = spinner.selectedItem.toString()
                                    .takeIf { it != "SELECT AN ENTRY" } ?: ""
                            // True in the registration flow or when the host is ProfileActivity,
                            // and false for any other flow in any other activity.
                            val isFromHome = fragment.isRegistrationFlow() || fragment.activity is ProfileActivity
                            viewModel.updateProfile(genderChar, city, age, occupation, lifestyle, nationality, isFromHome)
                        }
                        // Runs after both the update and the snackbar path, so edit mode is
                        // applied again even when no gender code was found.
                        fragment.applyEditMode(this, fragment.isRegistrationFlow())
                    } else
                        Snackbar.make(ageGroup, R.string.empty_gender, Snackbar.LENGTH_LONG).show()
                }
            }
            else -> {
                (receiver as GiftOptionsViewModel).getGiftOptions()
            }
        }
    }
}
