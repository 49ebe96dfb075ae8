/*
 * Reads the subcategory screen's navigation arguments from a Bundle. Both keys must be present,
 * and a missing key throws IllegalArgumentException naming that argument.
 */
package app.shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubcategoryFragmentArgs(
        val categoryName: String?,
        val categoryId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubcategoryFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents.
            bundle.classLoader = SubcategoryFragmentArgs::class.java.classLoader
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                // Only the key's presence is required; the stored value may still be null, which
                // matches the nullable categoryName.
                __categoryName = bundle.getString("categoryName")
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : Long
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getLong("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return SubcategoryFragmentArgs(__categoryName, __categoryId)
        }
    }
}
