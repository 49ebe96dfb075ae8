/*
 * Puts a view inside a new full-size ToolbarWrapper and builds its toolbar by calling
 * toolbarBuilder with that wrapper. A null view yields null.
 */
package app.ui.toolbar

import android.view.View
import android.view.ViewGroup

class ToolbarBuilderWrapper(val toolbarBuilder: (ToolbarWrapper) -> View) : ViewWrapper<ToolbarWrapper> {
    override val viewClass: Class<ToolbarWrapper>
        get() = ToolbarWrapper::class.java

    override fun wrap(view: View?): ToolbarWrapper? {
        if (view == null) return null

        return ToolbarWrapper(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(view)
            // The content view is added first, and setToolbarLayout then inserts the toolbar
            // layout above it at index 0.
            setToolbarLayout(toolbarBuilder(this))
        }
    }
}
