/*
 * Reacts to each load-state update by driving the home fragment's pull-to-refresh spinner; on
 * success it stores the refreshed token, then re-checks the card-limit dialogs and rebinds the
 * card.
 */
package app.ads2

import android.view.View
import app.balance.BalanceLoadResult
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.features.home.HomeFragment

class LoadStateHandler(private val fragment: HomeFragment) : (Resource<*>?) -> Unit {

    override fun invoke(res: Resource<*>?) {
        when (res?.status) {
            ResourceStatus.LOADING -> {
                // The spinner is shown only when the full loading view is not visible; a missing
                // loading layout counts as not visible.
                val loadingVisible =
                    fragment.loadingLayout?.loadingView?.visibility == View.VISIBLE
                if (!loadingVisible)
                    fragment.binding?.refreshLayout?.isRefreshing = true
            }

            ResourceStatus.SUCCESS -> {
                fragment.binding?.refreshLayout?.isRefreshing = false

                // Success data must be a non-null BalanceLoadResult, or this throws.
                val balanceResult = res!!.data!! as BalanceLoadResult
                fragment.dataStore.loginResponse?.token = balanceResult.token

                fragment.checkCardLimitDialogs()
                fragment.binding?.let { fragment.bindCard(it, false) }
            }

            ResourceStatus.ERROR -> {
                fragment.binding?.refreshLayout?.isRefreshing = false
                fragment.showMessage(res!!.message ?: "")
            }

            else -> {}
        }
    }

}
