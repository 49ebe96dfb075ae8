/*
 * Reacts to two kinds of input. With kind 0, a Resource for the favorite toggle drives the
 * progress bar, the error message and the favorite icon; with any other kind, a short dynamic link
 * hides the message and is shared as text.
 */
package app.shop

import com.ixvadex.abc.R
import android.view.View
import app.resource.Resource
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import kotlin.jvm.internal.Lambda

class ShopItemStateHandler(val fragment: ShopItemDetailsFragment, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when(kind) {
            0 -> {
                val resource = p as Resource<*>

                val pc = fragment
                // status ordinals: 0 in progress, 2 done, 3 failed
                when (resource.status.ordinal) {
                    0 -> {
                        pc.binding?.progressBar?.visibility = View.VISIBLE
                    }
                    3 -> {
                        pc.binding?.progressBar?.visibility = View.GONE
                        val message = resource.message
                        val action = resource.action
                        // A null message shows as empty text; an action turns the message into one
                        // with a retry button.
                        if (action == null) pc.showMessage(message ?: "") else pc.showMessageWithAction(R.string.button_retry, message ?: "", action)
                    }
                    2 -> {
                        pc.binding?.run {
                            this.progressBar.visibility = View.GONE
                            // Only data equal to true shows the filled icon.
                            val image = if (resource.data == true) R.mipmap.ic_favorite_on else R.mipmap.ic_favorite_off
                            this.favoriteButton.setImageResource(image)
                        }
                    }
                }
            }
            else -> {
                val link = p as com.google.firebase.dynamiclinks.ShortDynamicLink
                val pc = fragment
                pc.hideMessage()
                // A null short link hides the message and shares nothing.
                link.shortLink?.let {
                    pc.shareText(it.toString())
                }
            }
        }
    }
}
