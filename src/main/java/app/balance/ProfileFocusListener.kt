/*
 * Asks the profile screen's view model to load cities for the address update each time the
 * attached view gains focus.
 */
package app.balance

import android.view.View
import com.ixvadex.abc.features.account.MyProfileFragment

class ProfileFocusListener(private val target: MyProfileFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) target.viewModel.citiesForAddressUpdate()
    }
}
