/*
 * Moves from the card screen to the splash screen after a balance load, marking the intent with a
 * from-card extra; the load result itself is ignored.
 */
package app.card.work

import android.content.Intent

import balance.BalanceLoadResult
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.launch.SplashActivity

class NavigateToSplashContinuation(private val activity: SetCardActivity) {
    suspend operator fun invoke(it: BalanceLoadResult) = activity.run {
        val intent = Intent(activity, SplashActivity::class.java).also { nIntent ->
            nIntent.putExtra("key_from_card", true)
        }
        startActivity(intent)
        onBackPressedDispatcher.onBackPressed()
    }
}
