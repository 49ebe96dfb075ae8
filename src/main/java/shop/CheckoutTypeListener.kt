package shop

import android.widget.RadioGroup
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutFragment

/**
 * Sending to another address shows the gift fields (from, to, card message); the own address hides
 * them.
 */
class CheckoutTypeListener(private val fragment: CheckoutFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.setFormFieldsVisible(checkedId == R.id.shop_rb_anotherAddress)
    }
}
