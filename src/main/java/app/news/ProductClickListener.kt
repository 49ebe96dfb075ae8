package app.news

import android.view.View

/**
 * A product row's tap: hands the row's product to the list's click callback.
 */
class ProductClickListener<T>(val onClick: (T) -> Unit, val kind: Int, val item: T) : View.OnClickListener {
    /**
     * kind is not read. The item captured at construction is passed, whichever view was tapped.
     */
    override fun onClick(view: View?) {
        onClick.invoke(item)
    }
}
