/*
 * Builds a fixed two-page pager in which each page is a new StoresFragment told its listing type
 * through the StoresFragment__type argument. FragmentStatePagerAdapter asks getItem for a page
 * whenever it needs to create one.
 */
package app.stores

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StoresPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(
    fm
) {
    /**
     * Must stay in step with the positions handled in getItem, since any other index falls through
     * to an empty Fragment.
     */
    override fun getCount(): Int =
        2

    // Page 0 lists stores, page 1 lists restaurants
    override fun getItem(
        position: Int
    ): Fragment =
        when (position) {
            0 -> StoresFragment().apply {
                arguments = bundleOf("StoresFragment__type" to 0)
            }
            1 -> StoresFragment().apply {
                arguments = bundleOf("StoresFragment__type" to 1)
            }
            else -> Fragment()
        }
}
