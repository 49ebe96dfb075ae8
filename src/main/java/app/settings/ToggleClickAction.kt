package app.settings

import androidx.compose.runtime.State

/**
 * Click action that requests the opposite of the current checked state.
 */
internal class ToggleClickAction(
        private val checked: State<Boolean>,
        private val onCheckedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Reads the state at click time, so a stale captured value is never sent.
        onCheckedChange(!checked.value) // Pass inverted state.
    }
}
