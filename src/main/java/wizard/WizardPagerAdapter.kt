/*
 * Supplies a ViewPager with one inflated page for each entry of texts, adding each page to the
 * container when it is created and removing it when it is destroyed.
 */
package wizard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixvadex.abc.R

/** The three walkthrough pages: each a picture with the text of its page. */
class WizardPagerAdapter : PagerAdapter() {

    /**
     * The page count follows the size of this array, so adding a string here adds a page.
     */
    private val texts = intArrayOf(R.string.wizard_page_1, R.string.wizard_page_2, R.string.wizard_page_3)

    override fun getCount(): Int = texts.size

    /**
     * The pager matches pages by identity, because instantiateItem returns the page view itself as
     * the pager's key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.wizard_page, container, false)
        page.findViewById<TextView>(R.id.wizard_text).setText(texts[position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
