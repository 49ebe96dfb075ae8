/*
 * Carries the sku argument for the shop item details screen and reads it from a navigation Bundle;
 * equality, hash and text form all depend on the sku alone.
 */
package app.shop

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopItemDetailsArgs constructor(val sku : String) : NavArgs {
    /** The product's sku, which is its id in the shop's links. */
    val id: String get() = sku

    override fun hashCode(): Int {
        return sku.hashCode()
    }

    /**
     * Two args with the same sku are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopItemDetailsArgs) return false
        val arguments = other
        if (sku == arguments.sku) return true else  return false

    }

    override fun toString(): String {
        return "ShopItemDetailsFragmentArgs(" + "sku=" + sku + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopItemDetailsArgs {
            bundle.classLoader = ShopItemDetailsArgs::class.java.classLoader
            // A missing sku key and a sku stored as null both throw IllegalArgumentException, so a
            // built instance always holds a non-null sku.
            if (bundle.containsKey("sku")) {
                val sku = bundle.getString("sku")
                    ?: throw IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.")
                return ShopItemDetailsArgs(sku)
            } else {
                throw IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
