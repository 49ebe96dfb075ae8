/*
 * Rebuilds the shop's category pager from a new category list and keeps the tab that was selected
 * before, if the new tabs still reach it.
 */
package app.shop

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixvadex.abc.features.shop.ShopFragment

class TabsListHandler(private val fragment: ShopFragment) : Function1<List<ProductCategory>, Unit> {
    override fun invoke(categories: List<ProductCategory>) {
        fragment.binding?.let { binding ->
            var tabsStartState: Int? = (binding.secondView as TabLayout).selectedTabPosition
            if (tabsStartState == -1) {
                tabsStartState = null
            }
            CategoryPagerAdapter(fragment.childFragmentManager, categories).let { adapter ->
                (binding.thirdView as ViewPager).apply {
                    this.adapter = adapter
                    (binding.secondView as TabLayout).setupWithViewPager(this)
                    // Reselection comes after setupWithViewPager rebuilds the tabs, and getTabAt
                    // returns null when the new list has fewer tabs.
                    tabsStartState?.let { index ->
                        (binding.secondView as TabLayout).getTabAt(index)?.select()
                    }
                }
            }
        }
    }
}
