package app.gift.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import K.e_2
import app.model.TitledPrice
import app.shop.ShopActionDispatcher
import com.ixvadex.abc.features.gift.GiftCardFragment

// Gift card screen content: the options section wired to the fragment's callbacks
internal fun giftCardOptionsContent(
    options: List<TitledPrice>,
    fragment: GiftCardFragment
): @Composable () -> Unit = {
    GiftCardOptionsSection(
        options = options,
        onButtonClick = fragment::onGiftOptionClick,
        onSubmitClick = fragment::continueToPayment,
        onTermsClick = { e_2(9, fragment).invoke() },
        onPolicyClick = { ShopActionDispatcher(5, fragment).invoke() },
        modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 16.dp)
    )
}
