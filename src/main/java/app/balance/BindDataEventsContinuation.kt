/*
 * Routes the screen after profile data is bound. Inside a ProfileActivity, it reports RESULT_OK
 * and goes back. Otherwise, when shouldOpenHome() holds, it restarts at MainActivity. If not, it
 * refreshes the account pager adapters and the account section.
 */
package app.balance

import android.app.Activity
import android.content.Intent
import com.ixvadex.abc.features.account.AccountFragment
import com.ixvadex.abc.features.account.MyAccountActivity
import com.ixvadex.abc.features.account.MyProfileFragment
import com.ixvadex.abc.features.account.ProfileActivity
import com.ixvadex.abc.features.home.MainActivity

suspend fun MyProfileFragment.bindDataEventsContinuation() {
    if (activity is ProfileActivity) {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            onBackPressedDispatcher.onBackPressed()
        }
    } else {
        if (shouldOpenHome()) {
            startActivity(Intent(activity, MainActivity::class.java).apply {
                // With NEW_TASK, CLEAR_TASK wipes the existing task, so MainActivity becomes its
                // only activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            activity?.finish()
        } else {
            activity?.apply {
                // Outside MyAccountActivity, the adapter is reached through a parent
                // AccountFragment, and nothing is notified if that parent is missing.
                if (this is MyAccountActivity) myAccountPagerAdapter.notifyDataSetChanged()
                else {
                    ((parentFragment as? AccountFragment)?.pagerAdapter)?.notifyDataSetChanged()
                }
            }
            refreshAccountSection()
        }

    }
}
