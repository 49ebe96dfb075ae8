package home

import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment

/** The home screen's blocking progress dialog: shown while true, closed on false. */
class ProgressStateObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // Each value acts at once; no state is kept here.
        if (loading) fragment.showMessageRes(R.string.please_wait) else fragment.dismissMessage()
    }
}
