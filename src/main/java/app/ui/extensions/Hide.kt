package app.ui.extensions

import android.view.View

/** Removes the view from the layout. */
fun View.hide() {
    // GONE, not INVISIBLE: the view also stops taking space in the layout.
    visibility = View.GONE
}
