package app.shop

import android.view.View
import com.ixvadex.abc.features.shop.SearchShopItemsFragment

/**
 * The search field losing focus closes the keyboard, so the results are not hidden behind it.
 */
class SearchFocusChangeListener(val fragment: SearchShopItemsFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus does nothing here; only losing it acts.
        if (!hasFocus) fragment.hideKeyboard()
    }
}
