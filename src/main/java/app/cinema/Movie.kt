/*
 * Carries one movie decoded by Gson from capitalised keys and moves it between Android components
 * as a Parcelable. The id travels as a long, followed by ten nullable strings. writeToParcel and
 * MovieCreator.createFromParcel must keep the identical order, because a parcel is read by
 * position and holds no field names. CREATOR is the JvmField static that the Android framework
 * looks up to rebuild instances.
 */
package app.cinema

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Movie constructor(
    @field:SerializedName("Id") private val id: Long,
    @field:SerializedName("Title") val title: String?,
    @field:SerializedName("Thumb") val thumb: String?,
    @field:SerializedName("Genre") val genre: String?,
    @field:SerializedName("Director") val director: String?,
    @field:SerializedName("Cast") val cast: String?,
    @field:SerializedName("Summary") val summary: String?,
    @field:SerializedName("Trailer") val trailer: String?,
    @field:SerializedName("MovieIdAchrafieh") val movieIdAchrafieh: String?,
    @field:SerializedName("MovieIdDbayeh") val movieIdDbayeh: String?,
    @field:SerializedName("MovieIdVerdun") val movieIdVerdun: String?
) : Parcelable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order: id, title, thumb, genre, director, cast, summary, trailer, then the three MovieId
     * fields. A new field must be appended here and read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(thumb)
        out.writeString(genre)
        out.writeString(director)
        out.writeString(cast)
        out.writeString(summary)
        out.writeString(trailer)
        out.writeString(movieIdAchrafieh)
        out.writeString(movieIdDbayeh)
        out.writeString(movieIdVerdun)
    }

    class MovieCreator : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            val id = parcel.readLong()
            val title = parcel.readString()
            val thumb = parcel.readString()
            val genre = parcel.readString()
            val director = parcel.readString()
            val cast = parcel.readString()
            val summary = parcel.readString()
            val trailer = parcel.readString()
            val movieIdAchrafieh = parcel.readString()
            val movieIdDbayeh = parcel.readString()
            val movieIdVerdun = parcel.readString()
            return Movie(
                id,
                title,
                thumb,
                genre,
                director,
                cast,
                summary,
                trailer,
                movieIdAchrafieh,
                movieIdDbayeh,
                movieIdVerdun
            )
        }

        /**
         * Allocates the typed array Android needs when it unparcels Movie arrays; every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = MovieCreator()
    }
}
