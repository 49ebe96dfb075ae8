package app.ui2

import androidx.compose.runtime.Composable

/** A message in place of a screen's content, with an action button (retry) and back in the top bar. */
@Composable
fun MessageScreen(title: String, onAction: () -> Unit, onBack: () -> Unit) = EventDetailsLayout(onBack, title, onAction)()
