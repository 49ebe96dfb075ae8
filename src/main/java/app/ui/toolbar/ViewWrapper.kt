/*
 * Wraps a view in a V container; wrap may return null.
 */
package app.ui.toolbar

import android.view.View

interface ViewWrapper<out V : View> {
    val viewClass: Class<*>

    fun wrap(view: View?): V?
}
