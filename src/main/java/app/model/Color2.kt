/*
 * Gson and Parcelable model of one color option: option id, label, optional code, optional option
 * value and optional image. writeToParcel and ColorCreator must keep the same field order and the
 * same null marker for optionValue, or unparceling reads shifted data.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts SerializedName on the backing fields, which is where Gson reads it.
 */
class Color2 (@field:SerializedName("option_id") val optionId: Long, @field:SerializedName("label") val label : String, @field:SerializedName("code") val code : String?, @field:SerializedName(
    "option_value"
) val optionValue : Long?, @field:SerializedName("image") val image : String?) :
    Parcelable {

    /** The option value and option id under the names the product screen reads them by. */
    val value: Long? get() = optionValue
    val id: Long get() = optionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Color2) return false
        if (optionId != other.optionId) return false
        if (label != other.label) return false
        if (code != other.code) return false
        if (optionValue != other.optionValue) return false
        if (image != other.image) return false

        return true
    }

    /**
     * The hash covers the same five fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = (optionId xor (optionId ushr 32)).toInt()
        result = 31 * result + label.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (optionValue?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // optionId prints as id and label as name.
        return "ColorDTO(id=$optionId, name=$label, code=$code, value=$optionValue, image=$image)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(optionId)
        dest.writeString(label)
        dest.writeString(code)
        // A 0 or 1 marker records whether a long follows. A null value writes only 0, while 42
        // writes 1 and then 42.
        if (optionValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(optionValue)
        }
        dest.writeString(image)
    }

    class ColorCreator : Parcelable.Creator<Color2> {
        override fun createFromParcel(`in`: Parcel): Color2 {
            val id: Long = `in`.readLong()
            var name:String? = `in`.readString()
            var code: String? = `in`.readString()
            var value: Long? = null
            // Mirrors the marker: a nonzero int means the next long is the option value; otherwise
            // the value stays null.
            if (`in`.readInt() != 0) {
                value = `in`.readLong()
            }

            var image: String? = `in`.readString()
            // label is non-null in the constructor, so the !! expects the string read here to be
            // present.
            return Color2(id, name!!, code, value, image)
        }

        override fun newArray(size: Int): Array<Color2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Color2> = ColorCreator()
    }
}
