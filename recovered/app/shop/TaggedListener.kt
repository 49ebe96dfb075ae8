/*
 * Bundles many callback interfaces into one class, where each callback casts the captured owner to
 * the type it needs and forwards to it. Only c() and onFailure() branch on kind; every other
 * method ignores it. Callers must pair each kind with an owner of the type the invoked callback
 * casts to, or the cast throws ClassCastException.
 */
package app.shop

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.balance.MyBalanceFragment
import app.location.HmsLocationHelper
import app.location.LocationHelper
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.common.api.HaBridge
import com.huawei.hms.common.ResolvableApiException
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment

/**
 * Shared listener; [kind] selects which behaviour is applied to the captured [owner].
 */
class TaggedListener(val kind: Int, val owner: Any)
    : f8.c_2, H5.f_2, H5.d_2, a5.a_2.a_3, P6.a_2.a_3, H5.b_2, f8.e_2,
      SwipeRefreshLayout.f_2, l0.i_2 {
    override fun a() { (owner as SubcategoryFragment).dismissMessage() }
    /**
     * Kind 7 reloads the balance. Any other kind runs the home refresh: it sets firstLoad, loads
     * card, movies and Instagram items, and refreshes the cart count only for a logged-in session.
     */
    override fun c() { when (kind) { 7 -> (owner as MyBalanceFragment).viewModel.loadBalance(); else -> { val f = owner as HomeFragment; f.firstLoad = true; f.viewModel?.loadCard(); f.viewModel?.loadMovies(); f.viewModel?.loadInstagramItems(); if (f.dataStore.session?.isUserLoggedIn() == true) f.viewModel?.refreshCartCount() } } }
    override fun d(provider: P6.b_2) { AnalyticsDeferredProxy.a(owner as AnalyticsDeferredProxy, provider) }
    /**
     * Piecewise in d against the threshold e*d. For example, with d=2 and e=0.5 the threshold is
     * 1, so input 0.5 takes the linear branch (0.5 - g) / 2, and input 3 takes the power branch.
     */
    override fun e(d: Double): Double { val params = owner as l0.p_2; return if (d >= params.e * params.d) (Math.pow(d - params.f, 1.0 / params.a) - params.c) / params.b else (d - params.g) / params.d }
    override fun execute(): Any? = (owner as Z4.d_2).f()
    override fun h(task: H5.h_2) { X6.L_2.b(owner as Intent) }
    override fun j(task: H5.h_2): Any? = CrashlyticsWorker.d(owner as Runnable, task)
    /**
     * Kind 6 forwards the exception to HaBridge.d. Other kinds pass only ResolvableApiException to
     * the location callback and drop the rest.
     */
    override fun onFailure(e: Exception) { when (kind) { 6 -> HaBridge.d(owner as f8.h_2, e); else -> { val helper: LocationHelper = owner as HmsLocationHelper; (e as? ResolvableApiException)?.let { helper.callback?.onResolutionRequired(it) } } } }
    /**
     * Reads flag g under the subscriber's own lock and calls h(0L) outside it, only when both
     * outer checks pass and g was false.
     */
    override fun onSuccess(result: Any?) { val messaging = owner as FirebaseMessaging; val subscriber = result as X6.J_2; if (messaging.f.b() && subscriber.h.a() != null) { val syncing = synchronized(subscriber) { subscriber.g }; if (!syncing) { subscriber.h(0L) } } }
}
