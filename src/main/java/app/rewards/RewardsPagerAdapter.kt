/*
 * Pages the rewards tabs, one page per RewardsSection entry, so the count, titles and fragments
 * all follow the enum's order.
 */
package app.rewards

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixvadex.abc.R

class RewardsPagerAdapter(
    context: FragmentActivity,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager) {

    private val context: Context = context

    override fun getCount(): Int = RewardsSection.entries.size

    /**
     * A position outside the enum gets an empty title instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence = when (RewardsSection.entries.getOrNull(position)) {
        RewardsSection.WALLET -> this.context.getString(R.string.fragment_sub_token_re_cards_wallet)
        RewardsSection.PROMOS -> this.context.getString(R.string.fragment_sub_token_re_cards_offers)
        RewardsSection.REWARDS -> this.context.getString(R.string.fragment_sub_token_re_cards_reward)
        null -> ""
    }

    /**
     * Each page is a RewardsSectionFragment that receives its section's ordinal under the
     * "section" key, which that fragment reads back. A position out of range yields a blank
     * Fragment.
     */
    override fun getItem(position: Int): Fragment = RewardsSection.entries.getOrNull(position)?.let { section ->
        RewardsSectionFragment().apply {
            arguments = bundleOf("section" to section.ordinal)
        }
    } ?: Fragment()
}
