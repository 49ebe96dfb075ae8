package app.card.work

import app.resource.Resource
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.features.card.SetCardActivity

/**
 * Shows the message of a resource state in a Snackbar.
 */
class CardMessageSnackbarCollector(
	private val activity: SetCardActivity,
) {
	suspend operator fun invoke(state: Resource<*>) {
		// A null message shows an empty Snackbar rather than skipping it.
		val message = state.message ?: ""

		// Nothing is shown when the binding is null, such as when the view is gone.
		activity.binding?.root?.let { root ->
			Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
		}
	}
}
