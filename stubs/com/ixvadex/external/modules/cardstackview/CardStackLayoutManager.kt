// Stand-in for com.ixvadex.external.modules.cardstackview.CardStackLayoutManager (the app maker's card-stack module,
// not served): a RecyclerView layout manager that shows the adapter's items as a stack of cards, the top card in
// front and the next ones peeking out below it. The top card follows a horizontal drag; let go past 30 % of the
// width it is swiped away (so does RecyclerView.smoothScrollToPosition to a later card), otherwise it falls back.
package com.ixvadex.external.modules.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) : RecyclerView.LayoutManager() {

    private val density = context.resources.displayMetrics.density
    private var topPosition = 0
    private var appearedPosition = RecyclerView.NO_POSITION
    private var dragX = 0
    private var canScrollHorizontal = true

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        topPosition = minOf(topPosition, state.itemCount)
        val last = minOf(topPosition + VISIBLE_CARDS, state.itemCount) - 1
        // The deepest card is added first, so the top card is drawn over the others.
        for (position in last downTo topPosition) {
            val card = recycler.getViewForPosition(position)
            addView(card)
            measureChildWithMargins(card, 0, 0)
            val params = card.layoutParams as RecyclerView.LayoutParams
            layoutDecoratedWithMargins(card, paddingLeft, paddingTop,
                paddingLeft + getDecoratedMeasuredWidth(card) + params.leftMargin + params.rightMargin,
                paddingTop + getDecoratedMeasuredHeight(card) + params.topMargin + params.bottomMargin)
            place(card, position - topPosition)
        }
        announceTopCard()
    }

    /** The home screen's stack wraps its height, so the RecyclerView takes the cards' size. */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = canScrollHorizontal && topPosition < itemCount

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (topPosition >= state.itemCount) return 0
        dragX -= dx
        findViewByPosition(topPosition)?.let { place(it, 0) }
        listener.onCardDragging(if (dragX < 0) Direction.Left else Direction.Right)
        return dx
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || dragX == 0) return
        if (abs(dragX) >= width * SWIPE_THRESHOLD) {
            swipeTopCard(if (dragX < 0) Direction.Left else Direction.Right)
        } else {
            dragX = 0
            requestLayout()
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        while (topPosition < minOf(position, state.itemCount)) {
            swipeTopCard(Direction.Right)
        }
    }

    private fun swipeTopCard(direction: Direction) {
        dragX = 0
        topPosition++
        listener.onCardSwiped(direction)
        announceTopCard()
        requestLayout()
    }

    private fun announceTopCard() {
        if (topPosition < itemCount && topPosition != appearedPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(topPosition)
        }
    }

    /** Moves the card [depth] places below the top: the top card by the drag, the others down and smaller. */
    private fun place(card: View, depth: Int) {
        if (depth == 0) {
            card.translationX = dragX.toFloat()
            card.translationY = 0f
            card.rotation = if (width > 0) MAX_ROTATION * dragX / width else 0f
            card.scaleX = 1f
            card.scaleY = 1f
        } else {
            val scale = 1f - SCALE_STEP * depth
            card.translationX = 0f
            card.translationY = STACK_OFFSET_DP * density * depth
            card.rotation = 0f
            card.scaleX = scale
            card.scaleY = scale
        }
    }

    private companion object {
        const val VISIBLE_CARDS = 3
        const val SWIPE_THRESHOLD = 0.3f
        const val MAX_ROTATION = 20f
        const val SCALE_STEP = 0.05f
        const val STACK_OFFSET_DP = 8f
    }
}
