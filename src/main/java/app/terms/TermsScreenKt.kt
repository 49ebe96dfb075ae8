/*
 * Builds a scrolling Compose menu of five fixed rows: exchange policy, shop terms, FAQs, privacy
 * policy, and terms and conditions. Each row pairs a drawable icon with a string-resource title
 * and calls its matching callback when tapped. A thin light gray divider follows every row,
 * including the last. The screen keeps no state beyond the scroll position, so the caller decides
 * what each tap opens.
 */
package app.terms

import com.ixvadex.abc.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each callback is handed unchanged to exactly one row and runs on every tap of that row.
 */
@Composable
fun TermsScreen(onExchangeClick: () -> Unit,
                onShopTermsClick: () -> Unit,
                onFAQsClick: () -> Unit,
                onPrivacyClick: () -> Unit,
                onTermsClick: () -> Unit
) {
    // Material ripple as the click indication of the items below
    CompositionLocalProvider(LocalIndication provides ripple()) {
        // verticalScroll lets the rows scroll when they are taller than the screen, and
        // rememberScrollState keeps the offset across recompositions.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            TermsItem(stringResource(R.string.exchange_policy), painterResource(R.drawable.ic_exchange_policy), onExchangeClick, Modifier.fillMaxWidth())
            TermsDivider()
            TermsItem(stringResource(R.string.shop_terms), painterResource(R.drawable.ic_shop_terms), onShopTermsClick, Modifier.fillMaxWidth())
            TermsDivider()
            TermsItem(stringResource(R.string.faqs), painterResource(R.drawable.ic_faqs), onFAQsClick, Modifier.fillMaxWidth())
            TermsDivider()
            TermsItem(stringResource(R.string.privacy_policy), painterResource(R.drawable.ic_privacy_policy), onPrivacyClick, Modifier.fillMaxWidth())
            TermsDivider()
            TermsItem(stringResource(R.string.terms_and_conditions), painterResource(R.drawable.ic_terms_conditions), onTermsClick, Modifier.fillMaxWidth())
            TermsDivider()
        }
    }
}

@Composable
fun TermsDivider() {
    // At 0.5.dp the line stays a hairline that still scales with screen density.
    Divider(color = colorResource(R.color.light_gray), thickness = 0.5.dp)
}

@Composable
fun TermsItem(title: String,
              icon: Painter,
              onClick: () -> Unit,
              modifier: Modifier
) {
    // clickable comes before padding, so the whole row, padding included, takes the tap and shows
    // the ripple. onClickLabel gives accessibility services the title as the action's name.
    Row(
        modifier = modifier.clickable(onClickLabel = title, onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the title beside the icon already names the row, so
        // screen readers skip the icon.
        Image(painter = icon, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        // fillMaxWidth lets the text take all the width left after the icon and the spacer.
        Text(title, Modifier.fillMaxWidth(), color = Color.Black, fontSize = 16.sp)
    }
}
