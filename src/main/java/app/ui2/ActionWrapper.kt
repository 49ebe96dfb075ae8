/*
 * Stores a title and two callbacks, and when invoked in composition passes title, onAction and
 * onBack to MessageScreen in that order.
 */
package app.ui2

import androidx.compose.runtime.Composable

class ActionWrapper(
    val title: String,
    val onAction: () -> Unit,
    val onBack: () -> Unit,
    val changedFlags: Int,
) {

    @Composable
    operator fun invoke() {
        MessageScreen(title, onAction, onBack)
    }
}
