/*
 * Click listener whose type decides what happens when the callback is missing: type 0 throws
 * NullPointerException on null, and any other type skips it.
 */
package app.ui.toolbar

import android.view.View

class ButtonClickHandler(val onButtonClick: (() -> Unit)?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->{
                // in this mode a handler is always required
                onButtonClick!!.invoke()
            }
            else->{
                onButtonClick?.invoke()
            }
        }
        return
    }
}
