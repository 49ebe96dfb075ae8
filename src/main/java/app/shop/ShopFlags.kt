package app.shop

import androidx.lifecycle.MutableLiveData

/**
 * Whether the shop answered that it is down for maintenance (313). A new catalogue load clears it;
 * the screens that show the catalogue observe it.
 */
object ShopFlags {
    val maintenance = MutableLiveData(false)

    fun update(value: Boolean) {
        // LiveData's setValue throws off the main thread.
        maintenance.value = value
    }
}
