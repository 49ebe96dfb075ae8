/*
 * Shows the checkout form fields only while the card radio button is checked; any other choice
 * hides them.
 */
package app.shop

import android.widget.RadioGroup
import com.ixvadex.abc.R
import com.ixvadex.abc.features.shop.CheckoutFragment

class PaymentMethodListener(val f: CheckoutFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        f.setFormFieldsVisible(checkedId == R.id.cardRadioButton)
    }
}
