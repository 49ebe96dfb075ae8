package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ActionWrapper(
    val title: String,
    val onAction: () -> Unit,
    val onBack: () -> Unit,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Restarts MessageScreen with the saved arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 forces recomposition of this call.
        MessageScreen(title, onAction, onBack, composer, updateChangedFlags(changedFlags or 1))
    }
}
