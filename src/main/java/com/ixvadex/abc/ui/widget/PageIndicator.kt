/*
 * Draws one dot per page of a ViewPager and recolors the dots when the pager reports a new page.
 * setViewPager moves the shared page listener to the new pager, rebuilds the dots from the
 * adapter's count and highlights the current page. After that, select runs on each page change.
 */
package com.ixvadex.abc.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ixvadex.abc.R

/**
 * Row of dots under a [ViewPager], one per page, with the current page's dot highlighted.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds the dots from the pager's adapter, so the adapter must be set before this call.
     */
    fun setViewPager(viewPager: ViewPager) {
        // Detaches from the previous pager so it no longer recolors these dots.
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        removeAllViews()
        val count = viewPager.adapter?.count ?: 0
        val size = resources.getDimensionPixelSize(R.dimen.bind_indicator_dot)
        repeat(count) {
            addView(View(context).apply {
                // Half a dot of margin on each side puts one dot width between neighbors: with an
                // 8 px dot, 4 + 4 = 8 px.
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        // The listener fires only on later changes, so the starting page is highlighted here.
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (index in 0 until childCount) {
            val color = if (index == position) R.color.bind_indicator_selected else R.color.bind_indicator_default
            getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, color))
            }
        }
    }
}
