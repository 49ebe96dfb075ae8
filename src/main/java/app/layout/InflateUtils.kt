package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates a layout with the inflater of the given view's context. */
object InflateUtils {
    /**
     * The parameter named context is a View; its context supplies the inflater and its theme.
     */
    fun inflate(context: View, @LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context.context).inflate(layoutId, root, attachToRoot)
}
