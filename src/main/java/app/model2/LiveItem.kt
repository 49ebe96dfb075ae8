/*
 * Describes an item with optional image and video strings, four required text fields, and a like
 * count and liked flag that can change after creation. writeToParcel and createFromParcel must
 * list the nine fields in the same order, because a Parcel is read back by position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class LiveItem(
    val id: Int,
    val image: String?,
    val video: String?,
    val title: String,
    val date: String,
    val shortDescription: String,
    val longDescription: String,
    var numberOfLikes: Int,
    var isLiked: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(video)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeInt(numberOfLikes)
        // The flag is written as the int 1 or 0.
        parcel.writeInt(if (isLiked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ABCLiveItem(id=$id, image=$image, video=$video, title=$title, date=$date" +
            ", shortDescription=$shortDescription, longDescription=$longDescription" +
            ", numberOfLikes=$numberOfLikes, isLiked=$isLiked)"
    }

    companion object CREATOR : Parcelable.Creator<LiveItem> {
        override fun createFromParcel(parcel: Parcel): LiveItem {
            return LiveItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveItem?> {
            return arrayOfNulls(size)
        }
    }
}
