/*
 * Parcelable Gson model of a category tree. Each node has an id, a name and a nullable list of
 * child categories, which are written and rebuilt recursively through the same CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Category private constructor(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("sub_categories") var subCategories: List<Category>?
) : Parcelable {



    /**
     * Reads in the order writeToParcel writes: long, string, then typed list. A null name becomes
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readString() ?: "", parcel.createTypedArrayList(CREATOR)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (subCategories != other.subCategories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + name.hashCode()
        // The child list's hash recurses into every subcategory, so its cost grows with the size
        // of the tree.
        result = 31 * result + (subCategories?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryDTO(id=$id, name=$name, subcategories=$subCategories)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeTypedList(subCategories)
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        override fun createFromParcel(`in`: Parcel): Category {
            return Category(`in`)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR = CategoryCreator()
    }
}
