package actions

import android.content.Intent
import android.provider.Settings
import com.ixvadex.abc.features.home.HomeFragment

/**
 * The settings link of the home screen's card alerts (kind 4): opens the app's notification
 * settings so the member can turn push notifications on.
 */
class AlertConfirmAction(private val kind: Int, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Without an attached activity there is no context and startActivity would throw, so the
        // tap is ignored.
        val context = fragment.context ?: return
        fragment.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
    }
}
