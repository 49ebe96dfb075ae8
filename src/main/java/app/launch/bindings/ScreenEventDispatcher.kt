/*
 * Dispatches a one-argument callback by a kind fixed when it is built. Each branch casts target
 * and the argument, and a wrong type throws. Only kinds 0, 3, 4, 6, 8 and 9 have their own
 * branches. Every other value, including 1, 2, 5, 7 and 10, is handled by the HomeFragment status
 * branch.
 */
package app.launch.bindings

import com.ixvadex.abc.R
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.view.View
import app.auth.AuthResult
import app.ui.base.BaseFragment
import app.ads2.HomeDialogAction as HomeFragmentAction
import app.settings.PushStateChanger
import app.settings.SettingsPushViewModel
import com.ixvadex.abc.features.balance.MyWalletParentFragment
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.launch.SplashActivity
import com.ixvadex.abc.features.shop.CartFragment
import kotlinx.coroutines.launch
import app.resource.Resource
import models.Optional

// Runs one of several callbacks, chosen by kind, on the given target.
class ScreenEventDispatcher(
    private val kind: Int, private val target: Any

) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {


        return when (kind) {

            0 -> {
                val activity = target as SplashActivity

                activity.binding.progressBar.visibility = View.GONE
                // The bar is hidden before the coroutine starts. The permission request and the
                // view model start run later and are cancelled with the activity's lifecycle.
                activity.lifecycleScope.launch {

                    NotificationPermissionRequester(activity)
                        .request()
                }
                Unit
            }

            3 -> {
                val enabled = p1 as Boolean
                val viewModel = target as SettingsPushViewModel
                // A null or non-Boolean p1 makes the cast throw. PushStateChanger is invoked with
                // the launched coroutine's scope as its argument.
                viewModel.viewModelScope.launch {
                    PushStateChanger(viewModel, enabled)(this)
                }
                Unit
            }


            4 -> {

                val fragment = (target as CartFragment)

                // Both dialogs share a title and message. Only the refresh branch adds a cancel
                // button and a click handler built as DialogClickListener(2, fragment), and that
                // dialog cannot be dismissed by cancelling. With no attached activity, neither
                // dialog is shown.
                if (fragment.refresh) {
                    fragment.activity?.let { a ->

                        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(a, 0)
                        builder.setTitle(R.string.dialog_notice_title)
                        builder.setMessage(fragment.getString(R.string.cart_changed_message))
                        builder.setPositiveButton(R.string.cart_review, DialogClickListener(2, fragment))
                        builder.setNegativeButton(R.string.button_cancel, null)
                        builder.setCancelable(false)
                        builder.show()
                    }
                } else {

                    fragment.activity?.let { abs ->

                        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(abs, 0)
                        builder.setTitle(R.string.dialog_notice_title)
                        builder.setMessage(fragment.getString(R.string.cart_changed_message))
                        builder.setPositiveButton(R.string.button_close, null)
                        builder.setCancelable(true)
                        builder.show()
                    }
                }
                Unit
            }

            6 -> {
                // A null or non-AuthResult value inside the Optional makes the cast throw.
                val it = p1 as Optional<*>
                (target as BaseFragment<*>).onSettingsLoaded(
                    it.value as AuthResult)
                Unit
            }

            8 -> {
                (target as MyWalletParentFragment).totalText?.text =
                    p1 as String
                Unit

            }

            // This is the only branch that returns the target's result instead of Unit; fractional
            // numbers are truncated, so 2.7 becomes 2.
            9 -> {
                (target as (Long) -> Any?)(
                    (p1 as Number).toLong())

            }

            else -> {

                p1 as Resource<Any>
                // Ordinals 2 and 3 act; any other status leaves the screen as it is.
                val state = p1.status.ordinal
                val fragment = (target as HomeFragment)

                when (state) {
                    // Updates the badge with the received count.
                    2 -> {

                        // A null payload throws here. For example, 5 shows "5", while 0 or below
                        // hides the badge.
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

                        // Because the flag is set after refreshMovies, repeated status-3 resources
                        // trigger at most one reload until something clears pendingReload.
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
