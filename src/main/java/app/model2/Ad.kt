/*
 * Carries an ad's nullable title and image strings through an Android Parcel, writing both and
 * reading them back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Ad(
    val title: String?,
    val image: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ad> = object : Parcelable.Creator<Ad> {
            // Parcel reads are positional, so title must be read before image to match
            // writeToParcel.
            override fun createFromParcel(source: Parcel): Ad = Ad(source.readString(), source.readString())
            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }
    }
}
