/*
 * Vertical LinearLayout that stacks a toolbar layout above its content. Both setToolbarLayout
 * overloads end by placing the layout at index 0 and storing the first Toolbar found among its
 * descendants in toolbar. That field must be set before it is read.
 */
package app.ui.toolbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.descendants

class ToolbarWrapper(context: Context) : LinearLayout(context, null, 0, 0) {

    lateinit var toolbar: Toolbar
        private set

    init {
        orientation = VERTICAL
    }

    fun setToolbarLayout(@LayoutRes toolbarLayout: Int) {
        // Inflated with attachToRoot false, so that the View overload decides where the layout is
        // placed.
        val toolbarLayoutView = LayoutInflater
            .from(context)
            .inflate(toolbarLayout, this, false)

        setToolbarLayout(toolbarLayoutView)
    }

    fun setToolbarLayout(toolbarLayout: View) {
        // Only descendants are searched, so a bare Toolbar passed in by itself throws. The search
        // runs before any child changes, so a failed call leaves the existing children untouched.
        toolbar = (toolbarLayout as? ViewGroup)
            ?.descendants
            ?.firstOrNull { it is Toolbar } as? Toolbar
            ?: throw IllegalArgumentException("ToolbarWrapper is missing a androidx.appcompat.widget.Toolbar")

        // drop the previously added toolbar layout
        if (childCount > 1) {
            // With content plus an old toolbar layout (two children), index 0 holds the old
            // toolbar layout.
            removeViewAt(0)
        }

        addView(toolbarLayout, 0)
    }
}
