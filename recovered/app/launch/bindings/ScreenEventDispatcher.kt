/*
 * Acts as a one-argument callback whose branch is fixed by kind when it is built. Each branch
 * casts target and the argument to the types it needs, so a mismatched pair throws
 * ClassCastException. Kinds 1 and 9 return the value of the call they make, and all other branches
 * return Unit. Kind 0 and kind 3 start coroutines and return before that work runs. Any kind
 * without its own branch, such as 11 or -1, falls into the last branch, which treats target as a
 * HomeFragment.
 */
package app.launch.bindings

import G.Y_2
import H2.j_2
import Q.X0_2
import N.u1_2
import Z2.b_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.view.View
import app.auth.AuthResult
import app.ui.base.BaseFragment
import app.home.HomeFragmentAction
import app.settings.PushSettingUpdate
import app.settings.SettingsPushViewModel
import com.ixvadex.abc.features.balance.MyWalletParentFragment
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.launch.SplashActivity
import com.ixvadex.abc.features.shop.CartFragment
import kotlinx.coroutines.launch
import models.Resource
import models.Optional
import java.util.concurrent.CancellationException

// Runs one of several callbacks, chosen by kind, on the given target.
class ScreenEventDispatcher(
    private val kind: Int, private val target: Any

) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {


        return when (kind) {

            0 -> {
                val activity = target as SplashActivity

                activity.binding.progressBar.visibility = View.GONE
                // The progress bar is hidden right away, before the coroutine runs. The coroutine
                // lives in the activity's lifecycleScope, so it is cancelled if the activity is
                // destroyed first. On SDK levels below TIRAMISU the requester only starts the view
                // model; otherwise it asks for the permission first.
                activity.lifecycleScope.launch {

                    NotificationPermissionRequester(activity)
                        .request()
                }
                Unit
            }

            1 -> {

                // This branch returns whatever Y_2 returns, and p1 must be a Map or the cast
                // throws.
                Y_2(target as a0.h_2, p1 as Map<*, *>)
            }

            // Completes the future from the outcome of the job.
            2 -> {

                val throwable = p1 as Throwable?
                val j = target as j_2
                // A null throwable means normal completion, and require throws
                // IllegalArgumentException if j.b is not already done at that point.
                if (throwable == null) {
                    require(j.b.isDone)
                } else if (throwable is CancellationException) {
                    j.b.cancel(true)
                } else {
                    // One level of wrapping is removed: an exception with a cause passes on the
                    // cause, and one without a cause passes on itself.
                    j.b.k(throwable.cause ?: throwable)
                }
                Unit
            }


            3 -> {
                val enabled = p1 as Boolean
                val viewModel = target as SettingsPushViewModel
                // p1 must be a non-null Boolean. The update runs in viewModelScope, so it keeps
                // going after the calling view goes away but stops when the view model is cleared.
                viewModel.viewModelScope.launch {
                    PushSettingUpdate(viewModel, enabled).run()
                }
                Unit
            }


            4 -> {

                val fragment = (target as CartFragment)

                // Both branches use the same two text ids and show nothing when the fragment has
                // no activity. Only the refresh branch attaches DialogClickDispatcher(2, fragment)
                // and a second null-handled button. It also sets params.m to false where the other
                // branch sets it to true.
                if (fragment.refresh) {
                    fragment.activity?.let { a ->

                        val builder = W5.b_2(a, 0)
                        builder.k(2131952401)
                        val params = builder.a
                        params.f = fragment.getString(2131952418)
                        builder.i(2131952281, DialogClickDispatcher(2, fragment))
                        builder.g(2131951809, null)
                        params.m = false
                        builder.d()
                    }
                } else {

                    fragment.activity?.let { abs ->

                        val builder = W5.b_2(abs, 0)
                        builder.k(2131952401)
                        val params = builder.a
                        params.f = fragment.getString(2131952418)
                        builder.i(2131951846, null)
                        params.m = true
                        builder.d()
                    }
                }
                Unit
            }

            // Draws a horizontal line across the middle of the canvas.
            5 -> {

                val points = p1 as m0.f_2
                val value = ((target as X0_2).value as k0.v_2).a

                // Worked example: if z0 gives 100 for u1_2.a and 10 for u1_2.b, then gap is 5 and
                // startX is 95. The two points are built from 5 and 95, each with the same second
                // value taken from Q0().
                val width = points.z0(u1_2.a)
                val fraction = points.z0(u1_2.b)
                val gap = fraction / 2
                val startX = width - gap
                val start = R0.e_2.d(gap, j0.c_2.e(points.Q0()))
                val end = R0.e_2.d(startX, j0.c_2.e(points.Q0()))
                points.O0(value, start, end, fraction, 1, null, 1.0f, null, 3)
                Unit
            }

            6 -> {
                // The cast throws when the Optional holds null or a value that is not an
                // AuthResult.
                val it = p1 as Optional<*>
                (target as BaseFragment).onSettingsLoaded(
                    it.value as AuthResult)
                Unit
            }

            7 -> {

                (target as b_2).k_2 = true
                Unit
            }

            8 -> {
                (target as MyWalletParentFragment).binding?.balanceText?.text =
                    p1 as String
                Unit

            }

            // Any Number is accepted and truncated by toLong, so 2.7 arrives as 2. The target's
            // own result is returned unchanged.
            9 -> {
                (target as (Long) -> Any?)(
                    (p1 as Number).toLong())

            }

            10 -> {
                val node: z.a_2 = target as z.l_2
                // u is invoked only while t is true; otherwise this call has no effect.
                if (node.t) {
                    node.u.invoke()
                }
                Unit
            }

            else -> {

                // The status is matched by ordinal, so reordering the status enum changes which
                // branch runs. Ordinals other than 2 and 3 do nothing.
                p1 as Resource<Any>
                val state = p1.status.ordinal
                val fragment = (target as HomeFragment)

                when (state) {
                    // Updates the badge with the received count.
                    2 -> {

                        // data!! throws on a null payload. For example, a count of 3 shows "3",
                        // while a count of 0 or below hides the badge.
                        val countN = (p1.data!! as Number).toInt()

                        if (countN > 0) {
                            //  show badge
                            fragment.badgeTextView?.visibility = View.VISIBLE
                            fragment.badgeTextView?.text =
                                countN.toString()
                        } else {
                            // hide badge
                            fragment.badgeTextView?.visibility = View.GONE
                        }

                    }

                    // Clears the stored value once and refreshes the screen.
                    3 -> {

                        // pendingReload is set only after refreshMovies is called. Later status-3
                        // resources are therefore ignored for as long as the flag stays true.
                        if (!fragment.pendingReload) {

                            fragment.sessionRepository
                                .setTitle("")

                            fragment.refreshMovies(HomeFragmentAction(fragment, 0))

                            fragment.pendingReload = true
                        }
                    }

                    else -> {}
                }
                Unit
            }
        }
    }
}
