package app.gift.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambda.SwitchLambda
import app.launch.bindings.CarFormListener
import app.model.TitledPrice
import app.settings.ToggleClickAction
import app.shop.ShopActionDispatcher
import com.ixvadex.abc.features.gift.GiftCardFragment

// Gift card screen content: the options section wired to the fragment's callbacks
internal fun giftCardOptionsContent(
    options: List<TitledPrice>,
    fragment: GiftCardFragment
): @Composable () -> Unit = {
    GiftCardOptionsSection(
        options = options,
        onButtonClick = SwitchLambda(6, fragment),
        onSubmitClick = CarFormListener(15, fragment),
        onTermsClick = ToggleClickAction(9, fragment),
        onPolicyClick = ShopActionDispatcher(5, fragment),
        modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 16.dp)
    )
}
