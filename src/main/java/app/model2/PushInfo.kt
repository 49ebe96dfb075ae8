/*
 * Carries a push message's title, message text and image, each of which may be null, through an
 * Android Parcel by writing and reading the three strings in a fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PushInfo (
    val title: String?,
    val message: String?,
    val image: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushInfo> {
        /**
         * The reads follow the write order title, message, image, and a null that was written
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): PushInfo {
            return PushInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PushInfo?> {
            return arrayOfNulls(size)
        }
    }
}
