package app.ui2

import androidx.compose.runtime.Composable
import app.cinema.Banner
import app.loyalty.AboutResponse
import com.ixvadex.abc.features.events.EventDetailsActivity

/**
 * Reads the current event each time it composes, so the screen follows changes to it.
 */
fun EventDetailsContentLambda(
    activity: EventDetailsActivity,
    eventState: Banner,
    about: AboutResponse?,
): @Composable () -> Unit = {
    // The image, title, caption and text of the event, then the mall's four social links (a
    // button shows for each link there is).
    OfferScreen(eventState.imageUrl, eventState.title ?: "", eventState.caption ?: "", eventState.description ?: "",
        about?.instagram, about?.youtube, about?.facebook, about?.twitter, activity::openWebsite) { activity.onBackPressedDispatcher.onBackPressed() }
}
