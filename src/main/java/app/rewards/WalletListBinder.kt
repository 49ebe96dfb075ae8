/*
 * Rebuilds the fragment's card list from each emitted list. Only LoyaltyCard items are kept, and
 * nothing is done when the fragment has no activity.
 */
package app.rewards

class WalletListBinder(private val fragment: RewardsSectionFragment) :
    (List<Any?>) -> Unit {
    override fun invoke(cards: List<Any?>) {
        val adapter = RewardCardAdapter(fragment.activity ?: return, cards.filterIsInstance<app.cinema.LoyaltyCard>(), fragment.fullName.orEmpty())
        fragment.binding?.recyclerView?.swapAdapter(adapter, false)
    }
}
