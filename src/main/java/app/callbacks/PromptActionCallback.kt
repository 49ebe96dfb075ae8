package app.callbacks

import androidx.fragment.app.Fragment
import app.navigation.NavHelper
import com.ixvadex.abc.R

/**
 * The link in a push prompt: opens the app's settings, where push notifications are turned on.
 * kind 12 is the prompt of a fragment inside the main navigation.
 */
class PromptActionCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // target must be a Fragment inside a NavHost. Any other kind throws, so a new prompt
            // needs its own branch here.
            12 -> NavHelper.findNavController(target as Fragment).navigate(R.id.settingsFragment)
            else -> throw IllegalArgumentException("Unknown prompt action $kind")
        }
    }
}
