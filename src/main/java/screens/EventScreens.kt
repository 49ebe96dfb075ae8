package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.cinema.Banner
import app.ui2.EventDetailsContentLambda
import app.ui2.MessageScreen
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.events.EventDetailsActivity

/** The offer or event [event] on its details screen, before the mall's social links are known. */
@Composable
fun ActivityContent(event: Banner) =
    EventDetailsContentLambda(LocalContext.current as EventDetailsActivity, event, null)()

/** The details screen when the mall's details could not be loaded: the message and a retry. */
@Composable
fun ErrorScreen(activity: EventDetailsActivity, error: AppException?, retry: () -> Unit) =
    MessageScreen(error?.errorMessage.orEmpty(), retry) { activity.onBackPressedDispatcher.onBackPressed() }
