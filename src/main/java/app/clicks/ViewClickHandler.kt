package app.clicks

import android.view.View
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment

/**
 * The product screen's minus button (kind 3): one piece less, never below one.
 */
class ViewClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing view model or count makes the click do nothing; a target of another type fails
        // with ClassCastException.
        val quantity = (target as ShopItemDetailsFragment).getViewModel()?.cartCount ?: return
        // An unset count is taken as 1, so nothing changes.
        val value = quantity.value ?: 1
        if (value > 1) quantity.value = value - 1
    }
}
