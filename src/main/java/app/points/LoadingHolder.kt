package app.points

import android.widget.ViewSwitcher
import com.ixvadex.abc.ui.blocks.LoadingView

/**
 * Holds a loading view and the switcher that toggles it, both null until assigned.
 */
class LoadingHolder {
    var loadingView: LoadingView? = null
    var switcher: ViewSwitcher? = null

    /** The switcher under the names its callers use: child 0 loading, child 1 content. */
    val animator: ViewSwitcher? get() = switcher
    val viewAnimator: ViewSwitcher? get() = switcher
}
