package com.ixvadex.abc.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Wraps a screen's content with a [LoadingView]. While loading is enabled the content is shown;
 * when it is disabled, or [showLoadingView] is called, the loading view takes the content's place
 * (its spinner, message and action are set through [loadingView]).
 */
class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Created in code and added in init, so it is the first child. XML content children come after
     * it.
     */
    val loadingView = LoadingView(context)

    /** Set once the content has been loaded at least once. */
    var loaded = false

    var loadingEnabled = true

    init {
        loadingView.visibility = View.GONE
        addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun updateState() {
        // Disabled loading means the loading view covers the content.
        if (loadingEnabled) showContent() else showLoadingView()
    }

    fun enableLoading() {
        loadingEnabled = true
        updateState()
    }

    fun disableLoading() {
        loadingEnabled = false
        updateState()
    }

    fun showLoadingView() {
        // INVISIBLE, not GONE, keeps the content laid out, so nothing shifts when it comes back.
        setContentVisibility(View.INVISIBLE)
        loadingView.visibility = View.VISIBLE
    }

    fun showContent() {
        loadingView.visibility = View.GONE
        setContentVisibility(View.VISIBLE)
    }

    /** The spinner alone, without message or action. */
    fun showLoading() {
        showLoadingView()
        loadingView.setProgressVisible(true)
        loadingView.setMessage(null)
        loadingView.setActionVisible(false)
    }

    /** The message alone, without spinner or action. */
    fun showError(message: String?) {
        showLoadingView()
        loadingView.setProgressVisible(false)
        loadingView.setMessage(message)
        loadingView.setActionVisible(false)
    }

    private fun setContentVisibility(visibility: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Compared by identity, so every child except the loading view is switched.
            if (child !== loadingView) child.visibility = visibility
        }
    }
}
