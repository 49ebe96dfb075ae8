/*
 * Draws the gift card option list as a column: one full-width coloured button per price option,
 * then a continue-to-payment button, then a centred footer whose policy and terms phrases are
 * tappable links. Button colours come from one remembered, endless iterator, so buttons walk a
 * back-and-forth palette and the submit button takes the colour after the last option. Taps in the
 * footer resolve to callbacks by matching string annotations at the tapped character offset.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ads.AppButton
import app.ads.ClickableMaterialText
import app.model.TitledPrice
import com.ixvadex.abc.R

/**
 * Wraps AppButton with the given background colour and a padded text label; width and outer
 * padding come from the caller's modifier.
 */
@Composable
@Suppress("FunctionName")
private fun GiftOptionButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    AppButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color
        ),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        )
    }
}

@Composable
@Suppress("FunctionName")
internal fun GiftCardOptionsSection(
    options: List<TitledPrice>,
    onButtonClick: (TitledPrice) -> Unit,
    onSubmitClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Endless colour cycle: forward through all six, then back down without repeating the ends
        val colorResIterator = remember {
            iterator {
                while (true) {
                    yieldAll(
                        listOf(
                            R.color.giftButton1,
                            R.color.giftButton2,
                            R.color.giftButton3,
                            R.color.giftButton4,
                            R.color.giftButton5,
                            R.color.giftButton6,
                        )
                    )
                    // Together the two lists repeat every 10 colours: options 1 to 6 get colours 1
                    // to 6, option 7 gets 5, option 10 gets 2 and option 11 starts again at 1.
                    yieldAll(
                        listOf(
                            R.color.giftButton5,
                            R.color.giftButton4,
                            R.color.giftButton3,
                            R.color.giftButton2,
                        )
                    )
                }
            }
        }
        options.forEach { titledPrice ->
            check(colorResIterator.hasNext()) { "Should have next" }
            val buttonColor: Color = colorResource(colorResIterator.next())
            GiftOptionButton(
                text = titledPrice.title.orEmpty(),
                color = buttonColor,
                onClick = { onButtonClick(titledPrice) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 4.dp)
            )
        }
        val submitText = stringResource(R.string.continueToPayment)
        // The submit button continues the same sequence; with 3 options it takes colour 4.
        check(colorResIterator.hasNext()) { "Should have next" }
        GiftOptionButton(
            text = submitText,
            color = colorResource(colorResIterator.next()),
            onClick = onSubmitClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 4.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Remembered so the same style object is reused across recompositions.
        val linkTextStyle = remember {
            SpanStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
        val policyTextResId = R.string.policyTextWithoutHotline
        val linkTextResId = R.string.policy_hint_link
        // Builds "policy text", a line break, then "link and terms." with only the two link
        // phrases styled and annotated.
        val text = buildAnnotatedString {
            append(stringResource(policyTextResId))
            append("\n")
            // The annotation covers only the link text that follows, up to the matching pop.
            pushStringAnnotation(
                tag = "policy",
                annotation = "policy"
            )
            withStyle(style = linkTextStyle) {
                append(stringResource(linkTextResId))
            }
            // Closes the policy annotation so the " and " text after it is not clickable.
            pop()
            append(" ${stringResource(R.string.and)} ")
            pushStringAnnotation(
                tag = "terms",
                annotation = "terms"
            )
            withStyle(style = linkTextStyle) {
                append(stringResource(R.string.gift_terms))
            }
            pop()
            append(".")
        }
        ClickableMaterialText(
            text = text,
            onClick = { offset ->
                text.getStringAnnotations(tag = "policy", start = offset, end = offset).firstOrNull()?.let {
                    onPolicyClick()
                }
                text.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()?.let {
                    onTermsClick()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = Color.DarkGray,
            textAlign = TextAlign.Center
        )
    }
}
