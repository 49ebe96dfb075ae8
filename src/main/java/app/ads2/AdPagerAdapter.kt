/*
 * Builds one AdFragment per ad on demand, passing the ad and a fixed action type; with type 2,
 * every page shows the learn-more label.
 */
package app.ads2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.model2.Ad

class AdPagerAdapter(fm: FragmentManager, private val ads: List<Ad>) : FragmentPagerAdapter(fm) {
    private val adType = 2

    override fun getItem(position: Int): Fragment {
        val ad = ads[position]
        return AdFragment().apply { arguments = bundleOf("key_ad" to ad, "key_type" to adType) }
    }

    override fun getCount(): Int {
        return ads.size
    }
}
