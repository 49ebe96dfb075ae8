/*
 * Handles a swipe-to-refresh on the rewards section; first must be the section binding and second
 * the fragment, or the casts throw. The spinner is cleared at once, the rewards use case runs only
 * on the REWARDS screen, and the view model then reloads the current section either way.
 */
package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rewards.RewardsScreen
import app.rewards.RewardsSectionFragment
import app.rx.UseCaseRunner
import app.ui.binding.RewardsSectionBinding as SwipeRefreshBinding2

/**
 * Callback holder for two captured values; each callback reads [first] and [second] as the
 * types it needs.
 */
class EventMetadataLoader(val first: Any, val second: Any) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val binding = first as SwipeRefreshBinding2
        val rewardsSectionFragment = second as RewardsSectionFragment
        binding.swipeRefresh.isRefreshing = false
        val section = rewardsSectionFragment.section
        if (section.value === RewardsScreen.REWARDS) {
            rewardsSectionFragment.getViewModel()?.let {
                UseCaseRunner(it.rewardsUseCase, Unit, it.rewardsData, it.errorHandler, null).execute()
            }
        }
        // When getViewModel returns null, both the use case and the reload are skipped.
        rewardsSectionFragment.getViewModel()?.loadSection(section.value)
    }
}
