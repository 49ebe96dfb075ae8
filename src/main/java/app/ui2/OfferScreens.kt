/*
 * Builds the Compose UI for an offer. OfferScreen wraps OfferDetails in a MaterialTheme and
 * Scaffold and forwards its arguments unchanged. OfferDetails lays out a scrolling column: a hero
 * image with a dark caption band over it, a text block, and a row of social icon buttons. Each of
 * the four nullable arguments venue, address, city and url decides whether one SocialButton
 * appears, and every button hands its value to the same LinkHandler. ListSection and EmptyState
 * are small standalone blocks, each inside its own MaterialTheme, showing a title or a fixed
 * empty-state string.
 */
package app.ui2

import app.resource.Resource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvadex.abc.R
import app.ads.AdsText
import coil.compose.AsyncImage
import coil.imageLoader

@Composable
fun OfferScreen(
    title: String,
    subtitle: String,
    date: String,
    time: String,
    venue: String?,
    address: String?,
    city: String?,
    url: String?,
    openInstagram: LinkHandler,
    navigateUp: () -> Unit,
) {
    MaterialTheme {
        Scaffold {
            // Arguments are passed by position, so their order must match the parameter list of
            // OfferDetails; swapping two String parameters would still compile but would show the
            // wrong text.
            OfferDetails(
                title,
                subtitle,
                date,
                time,
                venue,
                address,
                city,
                url,
                openInstagram
            )
        }
    }
}

@Composable
fun OfferDetails(
    title: String,
    subtitle: String,
    date: String,
    time: String,
    venue: String?,
    address: String?,
    city: String?,
    url: String?,
    openInstagram: LinkHandler,
) {
    // The whole details column scrolls vertically, so long content is reached by scrolling rather
    // than clipped; fillMaxSize gives the scroll viewport the full available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        // The Box stacks its children, so the caption column, drawn second, sits on top of the
        // image rather than below it.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp, end = 4.dp)
        ) {

            // Coil loads the model through the context's shared image loader and shows the hero
            // drawable until the image arrives. It crops the image to fill a box 2.02 times as
            // wide as it is tall, so a width of 404 dp gives a height of 200 dp.
            AsyncImage(
                model = title,
                contentDescription = null,
                imageLoader = LocalContext.current.imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.02f),
                placeholder = painterResource(id = R.drawable.hero_image),
                contentScale = ContentScale.Crop,
            )

            // Aligned to the bottom center of the Box, this dark band overlays the lower edge of
            // the image instead of following it, and it carries white text for contrast.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.backgroundDark))
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The subtitle is bold and has top padding; the date below it uses the same size
                // and color with no top padding, so the two lines sit close together.
                Text(
                    subtitle,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    date,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }

        // Color 0xDD000000 is ARGB: alpha 0xDD (221 of 255, about 87 percent) over pure black,
        // which gives near-black text.
        AdsText(
            time,
            Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            Color(0xDD000000),
            16.sp
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                stringResource(id = R.string.follow_us),
                fontSize = 14.sp
            )
            // The weighted spacer takes all free width, pushing the follow label to the start of
            // the row and the buttons to its end.
            Spacer(modifier = Modifier.weight(1f))

            // Each button is emitted only when its argument is non-null, and that captured value
            // is what open receives on tap. With all four arguments null, the row shows only the
            // label.
            venue?.let {
                SocialButton(
                    "Instagram",
                    painterResource(id = R.drawable.ic_instagram),
                    { openInstagram.open(it) },
                    Modifier.padding(start = 8.dp)
                )
            }

            address?.let {
                SocialButton(
                    "Youtube",
                    painterResource(id = R.drawable.ic_youtube),
                    { openInstagram.open(it) },
                    Modifier.padding(start = 8.dp)
                )
            }

            city?.let {
                SocialButton(
                    "Facebook",
                    painterResource(id = R.drawable.ic_facebook),
                    { openInstagram.open(it) },
                    Modifier.padding(start = 8.dp)
                )
            }

            url?.let {
                SocialButton(
                    "Twitter",
                    painterResource(id = R.drawable.ic_twitter),
                    { openInstagram.open(it) },
                    Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/**
 * Wraps an Icon in an IconButton. The title becomes the content description read by accessibility
 * services, and the icon is tinted with the theme's onSurface color regardless of the drawable's
 * own colors.
 */
@Composable
fun SocialButton(title: String, icon: Painter, onClick: () -> Unit, modifier: Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = icon,
            modifier = Modifier.padding(8.dp),
            tint = MaterialTheme.colors.onSurface,
            contentDescription = title
        )
    }
}

/**
 * Shows only the title text inside an 8 dp padded column, under its own theme.
 */
@Composable
fun ListSection(title: String, items: SectionItems, onClick: () -> Unit) {
    MaterialTheme {
        Column(
            modifier = Modifier
                .padding(8.dp)
        ) {

            Text(
                title
            )
        }
    }
}

/**
 * Centers the empty_state string horizontally within a full-width row.
 */
@Composable
fun EmptyState(state: Resource<*>) {
    MaterialTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            Text(
                text = stringResource(id = R.string.empty_state)
            )
        }
    }
}
