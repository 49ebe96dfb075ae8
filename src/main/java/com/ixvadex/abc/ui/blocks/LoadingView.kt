package com.ixvadex.abc.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The state shown in place of a screen's content: a spinner while it loads, or a message with an
 * optional action button (e.g. retry) when it could not be loaded.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val messageView = TextView(context).apply {
        gravity = Gravity.CENTER
        // Hidden until setMessage gets non-empty text.
        visibility = View.GONE
    }
    /**
     * Hidden until setActionVisible(true) or setOnActionListener.
     */
    private val actionButton = Button(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Whether the spinner is showing. */
    val isLoading: Boolean
        get() = progress.visibility == View.VISIBLE

    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** An empty message hides the message line. */
    fun setMessage(message: CharSequence?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setActionVisible(visible: Boolean) {
        actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setActionText(text: CharSequence?) {
        actionButton.text = text
    }

    fun setOnActionClickListener(listener: View.OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }

    /** The spinner while loading; false leaves room for a message. */
    fun setLoading(loading: Boolean) = setProgressVisible(loading)

    /** Shows the action button, running [listener] on click. */
    fun setOnActionListener(listener: () -> Unit) {
        setActionVisible(true)
        // Replaces any listener set with setOnActionClickListener.
        actionButton.setOnClickListener { listener() }
    }
}
