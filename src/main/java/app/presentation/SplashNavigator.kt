/*
 * Opens SplashActivity as the root of a fresh task: CLEAR_TASK drops the existing back stack, and
 * NEW_TASK allows a non-activity context.
 */
package app.presentation

import android.content.Context
import android.content.Intent
import com.ixvadex.abc.features.launch.SplashActivity

class SplashNavigator(val context: Context) : Navigator {
    override fun navigateToSplash() {
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

}
