package app.rewards

/**
 * The wallet tabs, in pager order; the ordinal is the fragment's "section" argument.
 */
enum class RewardsSection { WALLET, PROMOS, REWARDS }
