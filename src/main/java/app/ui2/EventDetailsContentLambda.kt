package app.ui2

import androidx.compose.runtime.Composable
import app.cinema.Banner
import app.compose.lambda.SwitchLambda
import com.ixvadex.abc.features.events.EventDetailsActivity

/**
 * Reads the current event each time it composes, so the screen follows changes to it.
 */
fun EventDetailsContentLambda(
    activity: EventDetailsActivity,
    eventState: Banner,
): @Composable () -> Unit = {
    val title = activity.event.value.title
    // Missing optional fields become empty strings, so the screen never receives null
    // text.
    val subtitle = activity.event.value.subtitle ?: ""
    val address = activity.event.value.address ?: ""
    val website = activity.event.value.website ?: ""
    // Back navigation goes through SwitchLambda with id 8, bound to this activity.
    OfferScreen(title, subtitle, address, website, eventState.date, eventState.time, eventState.venue, eventState.city, activity::redirectToWebsite, SwitchLambda(8, activity))
}
