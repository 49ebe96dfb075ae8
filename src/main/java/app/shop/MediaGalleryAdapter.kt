/*
 * Pages through a list of Media in a ViewPager, one SimpleDraweeView per page showing media.file.
 * The page view itself is the key object that instantiateItem returns. That is why
 * isViewFromObject compares the two directly and destroyItem removes the object as a view.
 */
package app.shop

import android.view.View
import android.view.ViewGroup
import app.layout.InflateUtils
import app.model.Media
import androidx.viewpager.widget.PagerAdapter as AccountPagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.abc.R

class MediaGalleryAdapter(
    val mediaList: List<Media>,
    val onMediaClick: ((Media) -> Unit)?
) : AccountPagerAdapter() {

    override fun getCount(): Int = mediaList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = mediaList[position]

        // A null inflation result throws NullPointerException with the message rootView, and the
        // root of the layout must be a SimpleDraweeView.
        val inflated = InflateUtils.inflate(
            container,
            R.layout.media_view_item,
            container,
            false
        ) ?: throw NullPointerException("rootView")
        val view = inflated as SimpleDraweeView

        view.setImageURI(media.file)
        onMediaClick?.let { click ->
            @Suppress("UNCHECKED_CAST")
            val callback = click as (Any?) -> Unit
            view.setOnClickListener(MediaClickListener(0, media, callback))
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
