/*
 * Puts a view inside a new full-size ToolbarWrapper whose toolbar is inflated from
 * toolbarLayoutId. A null view yields null, and a layout without a Toolbar throws
 * IllegalArgumentException.
 */
package app.ui.toolbar

import android.view.View
import android.view.ViewGroup

class ToolbarLayoutWrapper(val toolbarLayoutId: Int) : ViewWrapper<ToolbarWrapper> {
    override val viewClass: Class<ToolbarWrapper>
        get() = ToolbarWrapper::class.java

    override fun wrap(view: View?): ToolbarWrapper? {
        if (view == null) return null

        return ToolbarWrapper(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(view)
            setToolbarLayout(toolbarLayoutId)
        }
    }
}
