package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class DetailsWrapper(
    val title: String,
    val style: p0.b_2,
    val onClick: () -> Unit,
    val modifier: d0.f_2,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Restarts SocialButton with the saved arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 forces recomposition instead of a skip.
        SocialButton(title, style, onClick, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
