/*
 * Turns touches on the version text into menu and press events. A long press sets the flag that
 * expands the menu. Each press is emitted as a Press, then as a Release once tryAwaitRelease
 * returns, whether the pointer lifted or was cancelled.
 */
package app.settings

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Opens the menu on a long press and reports presses to [interactionSource].
 */
internal suspend fun PointerInputScope.detectSettingsVersionGestures(
        showDialog: MutableState<Boolean>,
        interactionSource: MutableInteractionSource
) {
    // Keeps handling gestures until the enclosing pointerInput coroutine is cancelled.
    detectTapGestures(
            onLongPress = {
                showDialog.value = true
            },
            onPress = { offset ->
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                tryAwaitRelease()
                interactionSource.emit(PressInteraction.Release(press))
            },
    )
}
