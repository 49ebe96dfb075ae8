/*
 * Composes the event details screen from the activity's current event and eventState. On each run
 * that is not skipped it reads activity.event.value afresh, so the text follows the latest event.
 * It passes that text, eventState's date, time, venue and city, activity::redirectToWebsite and
 * SwitchLambda(8, activity) to OfferScreen.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.cinema.Banner
import app.compose.lambda.SwitchLambda
import com.ixvadex.abc.features.events.EventDetailsActivity
import kotlin.jvm.internal.Lambda

class EventDetailsContentLambda(
    val activity: EventDetailsActivity,
    val eventState: Banner,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = activity.event.value.title
            // A null subtitle, address or website becomes an empty string, so OfferScreen gets
            // non-null text there; title is passed as it is.
            val subtitle = activity.event.value.subtitle ?: ""
            val address = activity.event.value.address ?: ""
            val website = activity.event.value.website ?: ""
            OfferScreen(title, subtitle, address, website, eventState.date, eventState.time, eventState.venue, eventState.city, activity::redirectToWebsite, SwitchLambda(8, activity), composer, 0)
        }
    }
}
