/*
 * Navigation directions from the gift card screen to the gift terms screen, carrying the terms
 * type as the single "type" argument. The argument bundle is built anew on every read, and
 * equality and hashing depend only on the terms type.
 */
package app.gift.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftTermsType
import java.io.Serializable

class GiftCardToGiftTermsDirections(private val termsType: GiftTermsType) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.actionGiftCardFragmentToGiftTermsFragment
        }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both goes through putParcelable;
            // a type implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(GiftTermsType::class.java)) result.putParcelable(
                "type",
                termsType as Parcelable
            ) else if (Serializable::class.java.isAssignableFrom(GiftTermsType::class.java)) result.putSerializable(
                "type",
                termsType as Serializable
            ) else throw UnsupportedOperationException(GiftTermsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as GiftCardToGiftTermsDirections
        // Compares by identity, so two directions are equal only when they hold the same terms
        // instance.
        return termsType === that.termsType
    }

    override fun hashCode(): Int {
        return termsType.hashCode()
    }

    override fun toString(): String {
        return "ActionGiftCardFragmentToGiftTermsFragment(type=" + termsType + ")"
    }
}
