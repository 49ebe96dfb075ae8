/*
 * Builds the About screen as a scrolling column of logo, title, illustration, a row of social
 * icons and a centered footer. AboutScreenContent passes its four nullable URLs and the click
 * callback straight to SocialLinksRow, which shows an icon only for each non-null URL. No state is
 * held here, and a click only hands the URL string to onLinkClick, so opening the link is up to
 * the caller.
 */
package app.about

import com.ixvadex.abc.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AboutComposables {

    @Composable
    fun AboutScreenContent(
        title: String,
        instagramUrl: String?,
        youtubeUrl: String?,
        facebookUrl: String?,
        twitterUrl: String?,
        onLinkClick: (String) -> Unit,
    ) {
        // verticalScroll lets the whole column scroll when its contents are taller than the
        // screen, and rememberScrollState keeps the position across recompositions.
        Column(
            modifier = Modifier.Companion.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_p4c),
                contentDescription = null,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(top = 24.dp, bottom = 24.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp)
            )

            Spacer(modifier = Modifier.weight(1f))
            // Gives a fixed 36dp gap above the illustration.
            Spacer(modifier = Modifier.height(36.dp))

            // align is available because this is inside the Column's scope; it centers the
            // illustration horizontally without stretching it.
            Image(
                painter = painterResource(id = R.drawable.about_illustration),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.Companion.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // When all four URLs are null the row shows nothing, yet the 24dp spacers around it
            // still take their space.
            SocialLinksRow(
                modifier = Modifier.Companion
                    .align(alignment = Alignment.Companion.CenterHorizontally)
                    .padding(start = 24.dp, end = 24.dp),
                instagramUrl = instagramUrl,
                youtubeUrl = youtubeUrl,
                facebookUrl = facebookUrl,
                twitterUrl = twitterUrl,
                onLinkClick = onLinkClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Footer text comes from a string resource and is drawn white at 12sp, centered across
            // the full width.
            Text(
                text = stringResource(id = R.string.about_footer),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Shows up to four clickable icons in the fixed order Instagram, Youtube, Facebook, Twitter;
     * each null URL drops its icon and the rest close up. A tap passes that icon's URL unchanged
     * to onLinkClick, so tapping the Facebook icon calls onLinkClick(facebookUrl).
     */
    @Composable
    fun SocialLinksRow(
        modifier: Modifier,
        instagramUrl: String?,
        youtubeUrl: String?,
        facebookUrl: String?,
        twitterUrl: String?,
        onLinkClick: (String) -> Unit
    ) {
        // Sets a ripple as the indication for everything below, so each clickable icon shows
        // ripple feedback when pressed.
        CompositionLocalProvider(LocalIndication provides ripple()) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null check smart-casts the read-only parameter to String, so the click
                // lambda can pass it on.
                if (instagramUrl != null) {
                    // clickable comes before padding, so the 4dp padding lies inside the touch
                    // area and the ripple.
                    Image(
                        painter = painterResource(id = R.drawable.ic_instagram),
                        contentDescription = "Instagram",
                        modifier = Modifier
                            .clickable(onClickLabel = "Instagram") { onLinkClick(instagramUrl) }
                            .padding(4.dp)
                    )
                }
                if (youtubeUrl != null) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_youtube),
                        contentDescription = "Youtube",
                        modifier = Modifier
                            .clickable(onClickLabel = "Youtube") { onLinkClick(youtubeUrl) }
                            .padding(4.dp)
                    )
                }
                if (facebookUrl != null) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_facebook),
                        contentDescription = "Facebook",
                        modifier = Modifier
                            .clickable(onClickLabel = "Facebook") { onLinkClick(facebookUrl) }
                            .padding(4.dp)
                    )
                }
                if (twitterUrl != null) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_x_twitter),
                        contentDescription = "Twitter",
                        modifier = Modifier
                            .clickable(onClickLabel = "Twitter") { onLinkClick(twitterUrl) }
                            .padding(4.dp)
                    )
                }
            }
        }
    }

}
