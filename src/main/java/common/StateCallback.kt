package common

import androidx.compose.runtime.MutableState

/**
 * Dismiss action of a dialog shown while [shown] is true: hides it, then runs [action].
 */
class StateCallback(private val action: () -> Unit, private val shown: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Hides first, so an action that shows the dialog again leaves it shown.
        shown.value = false
        action()
    }
}
