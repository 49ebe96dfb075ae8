/*
 * Holds one banner entry decoded by Gson from capitalised JSON keys and passes it between Android
 * components as a Parcelable. writeToParcel and BannerCreator.createFromParcel must handle the
 * fields in the same order, id first, even though the constructor takes id last.
 */
package app.cinema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Banner constructor(
    @field:SerializedName("Title") val title: String?,
    @field:SerializedName("Image") private val image: String?,
    @field:SerializedName("Description") val description: String?,
    @field:SerializedName("Caption") val caption: String?,
    @field:SerializedName("Id") private val id: Int
) : Parcelable {

    /**
     * Recomputed on every read by putting a fixed base address in front of the raw image path and
     * passing the result through BackendConfig.url.
     */
    val imageUrl: String
        get() = app.di.BackendConfig.url("https://www.moviehub.example/" + image)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(image)
        out.writeString(description)
        out.writeString(caption)
    }

    class BannerCreator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // These reads mirror writeToParcel exactly, and the values are then reordered to fit
            // the constructor. Changing the order on either side shifts every later string into
            // the wrong field.
            val id = parcel.readInt()
            val title = parcel.readString()
            val image = parcel.readString()
            val description = parcel.readString()
            val caption = parcel.readString()
            return Banner(title, image, description, caption, id)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = BannerCreator()
    }
}
