/*
 * Listens for HMS task completion and failure and for swipe-to-refresh. Each callback casts owner
 * to the type it needs, and only onRefresh reads kind.
 */
package app.shop

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.balance.MyBalanceFragment
import app.location.HmsLocationHelper
import app.location.LocationHelper
import com.huawei.hms.common.ResolvableApiException
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment

/**
 * Shared listener; [kind] selects which behaviour is applied to the captured [owner].
 */
class TaggedListener(val kind: Int, val owner: Any)
    : com.huawei.hmf.tasks.OnCompleteListener<Any?>, com.huawei.hmf.tasks.OnFailureListener,
      SwipeRefreshLayout.OnRefreshListener {
    /**
     * Dismisses the fragment's message whatever the task outcome; an owner other than
     * SubcategoryFragment throws ClassCastException.
     */
    override fun onComplete(task: com.huawei.hmf.tasks.Task<Any?>) { (owner as SubcategoryFragment).dismissMessage() }
    /**
     * Kind 7 reloads the balance. Every other kind does the home refresh, setting firstLoad before
     * the loads and fetching the cart count only for a logged-in session.
     */
    override fun onRefresh() { when (kind) { 7 -> (owner as MyBalanceFragment).viewModel.loadBalance(); else -> { val f = owner as HomeFragment; f.firstLoad = true; f.viewModel?.loadCard(); f.viewModel?.loadMovies(); f.viewModel?.loadInstagramItems(); if (f.dataStore.session?.isUserLoggedIn() == true) f.viewModel?.refreshCartCount() } } }
    /**
     * Only resolvable failures reach the callback, and other exceptions are dropped.
     */
    override fun onFailure(e: Exception) { val helper: LocationHelper = owner as HmsLocationHelper; (e as? ResolvableApiException)?.let { helper.callback?.onResolutionRequired(it) } }
}
