/*
 * Supplies a two-page pager: page 0 shows the balance fragment and page 1 the profile fragment,
 * each with a matching tab title.
 */
package app.balance

import com.ixvadex.abc.R
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixvadex.abc.features.account.MyProfileFragment

class ProfilePagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    // Returns the title of each page
    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 1 falls back to the balance title.
        val string = when (position) {
            0 -> context.getString(R.string.tab_my_balance)
            1 -> context.getString(R.string.tab_my_profile)
            else -> context.getString(R.string.tab_my_balance)
        }

        return string
    }

    // Returns total number of pages
    override fun getCount(): Int {
        return 2
    }

    // Returns the fragment to display for that page
    override fun getItem(position: Int): Fragment {
        // A new fragment is created on each call; positions outside 0 and 1 get an empty Fragment.
        return when (position) {
            0 -> MyBalanceFragment()
            1 -> MyProfileFragment()
            else -> Fragment()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
        // rebuilds its pages instead of keeping the current ones.
        return POSITION_NONE
    }
}
