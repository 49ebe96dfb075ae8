package app.card.work

import android.content.Intent
import model.BalanceLoadResult
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.features.authentication.NewProfileActivity
import com.ixvadex.abc.features.card.SetCardActivity
import com.ixvadex.abc.features.home.MainActivity

/**
 * Routes the user once a card has been set.
 */
class CardSubmitCollector(private val activity: SetCardActivity) {

	/**
	 * Leaves the screen when no login data is stored, reports a missing card number,
	 * or opens the profile or main screen.
	 */
	suspend operator fun invoke(result: BalanceLoadResult) {
		// With no stored login data the screen closes and nothing else runs.
		val loginResponse = activity.dataStore.loginResponse ?: run {
			activity.onBackPressedDispatcher.onBackPressed()
			return
		}

		val profile = loginResponse.profile

		// A missing card number stops routing here, so neither the profile nor the main screen
		// opens.
		if (loginResponse.card == null) {
			activity.binding?.root?.let { root ->
				Snackbar.make(root, "Invalid card number.", Snackbar.LENGTH_LONG).show()
			}
			return
		}

		if (profile?.firstName.isNullOrEmpty()) {
			// The session is updated before the profile screen opens.
			activity.session.setGenre(loginResponse.token ?: activity.session.getGenre())

			val intent = Intent(activity, NewProfileActivity::class.java).apply {
				putExtra("key_from_card", false)
				putExtra("key_has_missing_info", true)
			}
			// The profile screen opens through the picker launcher, so this screen stays open to
			// receive its result. Opened by the sign-in route (app.callbacks.ActivityAction) over the
			// screen that follows, it backs out to that one instead of opening a second.
			if (activity.isTaskRoot) activity.cardPickerLauncher.launch(intent)
			else activity.onBackPressedDispatcher.onBackPressed()
		} else {
			if (activity.isTaskRoot) activity.startActivity(Intent(activity, MainActivity::class.java))
			// The main screen starts first, then this screen is closed.
			activity.onBackPressedDispatcher.onBackPressed()
		}
	}
}
