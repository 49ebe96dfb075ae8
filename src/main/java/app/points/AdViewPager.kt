/*
 * Auto-advances an ad ViewPager in a loop and sizes it to its tallest page. setupScrolling stores
 * a Handler, posts the advance runnable after 3 seconds and installs a page listener. Each page
 * selection then cancels and re-posts that runnable, which keeps the cycle going.
 */
package app.points

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class AdViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private val scrollRunnable: Runnable = Runnable {
        // Moves to the next page, back to the first after the last; the page listener re-posts.
        val count = adapter?.count ?: 0
        // With 3 pages on item 2, (2 + 1) % 3 gives 0. With no pages nothing is selected, so
        // nothing re-posts the runnable.
        if (count > 0) setCurrentItem((currentItem + 1) % count, true)
    }
    val autoScrollHandler: Handler? get() = adsHandler
    val autoScrollRunnable: Runnable get() = scrollRunnable
    private var pageChangeListener: AdPageChangeListener? = null
    private var adsHandler: Handler? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure children with an unspecified height and fit the pager to the tallest one
        val childCount = childCount
        var maxHeight = 0
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            childAt.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0))
            val measuredHeight = childAt.getMeasuredHeight()
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight
            }
        }
        // Children of 120 and 200 px make the pager exactly 200 px tall; with no children or only
        // zero heights the parent's own height spec is kept.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight != 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        )
    }

    /**
     * Only stores the handler unless an adapter with at least one page is already set.
     */
    fun setupScrolling(adsHandler: Handler) {
        this.adsHandler = adsHandler
        if (adapter != null) {
            val currentAdapter = adapter!!
            if (currentAdapter.count > 0) {
                adsHandler.postDelayed(scrollRunnable, 3000L)
                // Removing the old listener stops repeated calls from stacking listeners.
                val pageChangeListener = pageChangeListener
                if (pageChangeListener != null) {
                    removeOnPageChangeListener(pageChangeListener)
                }

                val pageChangeListener2 = AdPageChangeListener(adsHandler, this)
                this.pageChangeListener = pageChangeListener2
                addOnPageChangeListener(pageChangeListener2)
            }
        }
    }

    private class AdPageChangeListener(
        private val handler: Handler,
        private val pager: AdViewPager
    ) : ViewPager.SimpleOnPageChangeListener() {

        // Restart the auto-scroll delay whenever a page is selected
        override fun onPageSelected(position: Int) {
            // Cancelling first keeps a single pending advance, so a manual swipe restarts the
            // 3-second wait.
            handler.removeCallbacks(pager.scrollRunnable)
            handler.postDelayed(pager.scrollRunnable, 3000L)
        }

    }

}
