package app.clicks

import android.view.View
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity
import com.ixvadex.abc.features.movies.MovieDetailsActivity

/** A screen's main action button: kind 1 on the EV intro registers, on a movie's details it closes the screen. */
class ActionClickListener(val kind: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The owner's type alone picks the action; a null owner or an owner of any other type
        // makes the click do nothing.
        when (owner) {
            is EvdetroRegisterActivity -> owner.viewModel.submit()
            is MovieDetailsActivity -> owner.onBackPressedDispatcher.onBackPressed()
        }
    }
}
