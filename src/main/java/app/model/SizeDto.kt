/*
 * Describes a size option parsed from JSON that also passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same four fields in the
 * same order: long, string, string, value. Otherwise the values shift into the wrong properties.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SizeDto(
    @SerializedName("option_id") val optionId: Long,
    @SerializedName("label") val label: String,
    @SerializedName("code") val code: String?,
    @SerializedName("option_value") val optionValue: Long?,
) : Parcelable {
    /**
     * A null label read back becomes an empty string. optionValue is read with readValue so that a
     * stored null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun toString(): String {
        return "SizeDTO(id=$optionId, name=$label, code=$code, value=$optionValue)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(optionId)
        parcel.writeString(label)
        parcel.writeString(code)
        // writeValue records the type along with the value, so a null optionValue survives the
        // round trip.
        parcel.writeValue(optionValue)
    }

    /**
     * The companion is named CREATOR so the Android framework finds it when it rebuilds SizeDto
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SizeDto> {
        override fun createFromParcel(parcel: Parcel): SizeDto {
            return SizeDto(parcel)
        }

        override fun newArray(size: Int): Array<SizeDto?> {
            return arrayOfNulls(size)
        }
    }
}
