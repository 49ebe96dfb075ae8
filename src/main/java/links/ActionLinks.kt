package links

import app.di.BackendConfig
import com.ixvadex.abc.features.home.HomeFragment

/**
 * The link the home screen's button opens for guests: the online shop's sign-in page, or none
 * when the server turned that route off (disable_rmv).
 */
object ActionLinks {
    /**
     * When disableRmv is set there is no link and callers get null.
     */
    fun resolve(fragment: HomeFragment, disableRmv: Boolean): String? =
        if (disableRmv) null else BackendConfig.url("https://shop.example/la_app/")
}
