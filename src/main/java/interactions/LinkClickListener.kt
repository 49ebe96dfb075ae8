package interactions

import android.view.View
import app.ads2.DialogClickListener
import com.ixvadex.abc.features.home.HomeFragment

/** Opens the link of the home screen's button for guests (kind 3) in the browser. */
class LinkClickListener(private val fragment: HomeFragment, private val kind: Int, private val url: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // A new DialogClickListener per tap opens url; its third argument is left null.
        DialogClickListener(fragment, url, null).onClick(v)
    }
}
