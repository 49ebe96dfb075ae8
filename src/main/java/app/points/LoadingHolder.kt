package app.points

import android.widget.ViewSwitcher
import com.ixvadex.abc.ui.blocks.LoadingView

/**
 * Holds a loading view and the switcher that toggles it, both null until assigned.
 */
class LoadingHolder {
    var loadingView: LoadingView? = null
    var switcher: ViewSwitcher? = null

}
