/*
 * Builds a fixed four-page guide for a ViewPager. Each page inflates a view_guide_pager layout and
 * fills its title, icon, hint text and sample image according to its position. instantiateItem
 * adds the inflated view to the container and returns that same view as the page key.
 * isViewFromObject then matches that key by equality, and destroyItem removes the view again.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.base.ui.DimensionUtils

class CarPagerAdapter : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // A key that is not a View is skipped rather than cast and removed.
        val v = view as? View
        v?.let {
            container.removeView(it)
        }
    }

    /**
     * The count is fixed at 4, so instantiateItem only gets positions 0 to 3, exactly the branches
     * of the when below, which therefore needs no else.
     */
    override fun getCount(): Int = 4

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.view_guide_pager, container, false)
        // All three views must exist in the layout. A missing one fails at once with a
        // NullPointerException that names the resource ID, instead of a null dereference further
        // down.
        val info = layout.findViewById<TextView>(R.id.info)
            ?: throw NullPointerException("Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.info)
            )
        val infoImage = layout.findViewById<ImageView>(R.id.info_image)
            ?: throw NullPointerException("Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.info_image)
            )
        val title = layout.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.title)
            )

        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val bg = layout as LinearLayout
        // Pages 0 to 2 differ only in icon, strings and image, and share a top margin from pxToDp
        // of 16. Page 3 hides the hint text and uses 8 instead.
        when (position) {
            0 -> {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_copyright, 0, 0, 0)
                title.setText(R.string.view_title_car_number)
                info.setText(R.string.view_hint_car_number)
                (infoImage.layoutParams as LinearLayout.LayoutParams).let {
                    // The cast above requires the image's parent to be a LinearLayout. Assigning
                    // the edited params back makes the view apply the new margin.
                    it.topMargin = DimensionUtils.pxToDp(infoImage.context, 16)
                    infoImage.layoutParams = it
                }
                infoImage.setImageResource(R.drawable.ic_sample_car_plate)
            }
            1 -> {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_outlined_timer, 0, 0, 0)
                title.setText(R.string.view_title_recording_duration)
                info.setText(R.string.view_hint_recording_duration)
                (infoImage.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DimensionUtils.pxToDp(infoImage.context, 16)
                    infoImage.layoutParams = it
                }
                infoImage.setImageResource(R.drawable.ic_sample_recording_duration)
            }
            2 -> {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_outline_speed, 0, 0, 0)
                title.setText(R.string.view_title_recording_speed)
                info.setText(R.string.view_hint_recording_speed)
                (infoImage.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DimensionUtils.pxToDp(infoImage.context, 16)
                    infoImage.layoutParams = it
                }
                infoImage.setImageResource(R.drawable.ic_sample_recording_speed)
            }
            3 -> {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_log_list, 0, 0, 0)
                title.setText(R.string.view_title_log_list)
                // GONE also removes the hint's space from the layout, not just its text.
                info.visibility = View.GONE
                (infoImage.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = DimensionUtils.pxToDp(infoImage.context, 8)
                    infoImage.layoutParams = it
                }
                infoImage.setImageResource(R.drawable.ic_sample_log_list)
            }
        }
        container.addView(bg)
        return bg
    }

    /**
     * instantiateItem returns the view itself as the key, so a page matches only the view it
     * created.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = obj == view

}
