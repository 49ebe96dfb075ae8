/*
 * Passes the clicked target to callback, cast by action: 0 as Media, 1 as Category, any other
 * value as ShopItem. A target of the wrong type throws ClassCastException.
 */
package app.shop

import android.view.View
import app.model.Category
import app.model.Media
import app.model.ShopItem

class MediaClickListener(
    val action: Int,
    val target: Any?,
    val callback: (Any?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> callback((target as Media))
            1 -> callback((target as Category))
            else -> callback((target as ShopItem))
        }
    }
}
