package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A progress spinner in the middle of the box it is shown in. */
object LoadingView {
    @Composable
    fun Show(scope: BoxScope) {
        // Centring needs the BoxScope receiver, so this must be called from a Box's content.
        with(scope) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
