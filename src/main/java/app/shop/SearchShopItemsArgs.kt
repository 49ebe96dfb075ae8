/*
 * Navigation arguments for the shop search screen: a nullable category name and a category id.
 * They use value-based equality and are read from a Bundle.
 */
package app.shop

import android.os.Bundle
import androidx.navigation.NavArgs

class SearchShopItemsArgs(val categoryName: String?, val categoryId: Long) : NavArgs {

    override fun hashCode(): Int {
        // Combines both fields with the 31 multiplier, using 0 for a null name, so equal arguments
        // hash equally.
        var result = categoryName?.hashCode() ?: 0
        result = 31 * result + categoryId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchShopItemsArgs) return false
        if (categoryName != other.categoryName) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    override fun toString(): String {
        return "SearchShopItemsFragmentArgs(categoryName=$categoryName, categoryId=$categoryId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchShopItemsArgs {
            bundle.classLoader = SearchShopItemsArgs::class.java.classLoader
            val categoryName: String?
            if (!bundle.containsKey("categoryName")) {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            } else {
                categoryName = bundle.getString("categoryName")
            }
            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            } else {
                // The id is read only after its key is confirmed, so a missing id never silently
                // becomes getLong's default of 0.
                return SearchShopItemsArgs(categoryName, bundle.getLong("categoryId"))
            }
        }
    }
}
