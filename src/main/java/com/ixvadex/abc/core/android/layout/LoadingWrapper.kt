/*
 * Switches one FrameLayout between a screen's content and a LoadingView stacked over it. The
 * loading view is added in init; wrap inserts the content beneath it, and every state change walks
 * all children, making the chosen side visible and the rest invisible. showLoading and showError
 * set the loading view's progress, message and action before switching.
 */
package com.ixvadex.abc.core.android.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.toolbar.ViewWrapper
import com.ixvadex.abc.ui.blocks.LoadingView

/**
 * Holds a screen's content with a [LoadingView] over it: the content shows until [showLoading] or
 * [showError] puts the loading view in its place. The companion wraps a view in one.
 */
class LoadingWrapper(context: Context) : FrameLayout(context) {

    val loadingView = LoadingView(context)

    init {
        loadingView.visibility = View.GONE
        addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showLoading() {
        loadingView.setProgressVisible(true)
        loadingView.setMessage(null)
        loadingView.setActionVisible(false)
        setLoadingVisible(true)
    }

    fun showContent() = setLoadingVisible(false)

    fun hideLoading() = showContent()

    fun showError(message: String?, actionText: String?, action: (() -> Unit)?) {
        loadingView.setProgressVisible(false)
        loadingView.setMessage(message)
        loadingView.setActionVisible(action != null)
        loadingView.setActionText(actionText)
        // The listener is replaced on each call; a null action makes a click do nothing, and the
        // action button is hidden in that case.
        loadingView.setOnActionClickListener { action?.invoke() }
        setLoadingVisible(true)
    }

    fun showError(notice: Notice) = showError(notice.message, notice.actionLabel, notice.action)

    private fun setLoadingVisible(loading: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // INVISIBLE, not GONE, keeps the hidden side's layout size; with loading true only
            // loadingView stays visible, with false every other child does.
            child.visibility = if ((child === loadingView) == loading) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object : ViewWrapper<LoadingWrapper> {
        override val viewClass: Class<*>
            get() = LoadingWrapper::class.java

        /** The view goes underneath the loading view; null yields null. */
        override fun wrap(view: View?): LoadingWrapper? {
            if (view == null) return null
            return LoadingWrapper(view.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Index 0 puts the content below the loading view, so the loading view draws on
                // top of it.
                addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
    }
}
