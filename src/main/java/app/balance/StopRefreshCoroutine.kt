/*
 * Ends the pull-to-refresh spinner once a load completes, except on the first load, where the
 * spinner is left alone; the resource is not read.
 */
package app.balance

import app.resource.Resource

class StopRefreshCoroutine(
        private val context: BindingContext<BalanceLoadResult>,
        private val fragment: MyBalanceFragment
)
{
    suspend operator fun invoke(resource: Resource<*>)
    {
        with(context) {
            val isFirstTime = state["first_time"] == true
            if (!isFirstTime)
            {
                fragment.binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }
}
