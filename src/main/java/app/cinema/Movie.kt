package app.cinema

import android.os.Parcel
import android.os.Parcelable
import g7.b_2

/**
 * Parcelable movie; field names in the annotations are the JSON keys.
 */
class Movie constructor(
    @field:b_2("Id") private val id: Long,
    @field:b_2("Title") val title: String?,
    @field:b_2("Thumb") val thumb: String?,
    @field:b_2("Genre") val genre: String?,
    @field:b_2("Director") val director: String?,
    @field:b_2("Cast") val cast: String?,
    @field:b_2("Summary") val summary: String?,
    @field:b_2("Trailer") val trailer: String?,
    @field:b_2("MovieIdAchrafieh") val movieIdAchrafieh: String?,
    @field:b_2("MovieIdDbayeh") val movieIdDbayeh: String?,
    @field:b_2("MovieIdVerdun") val movieIdVerdun: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must exactly match the read order in MovieCreator; reordering either side
     * corrupts the fields.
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
            // Reads the id first as a long because writeToParcel wrote it first.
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
            // Argument order follows the constructor, not the parcel layout.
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

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = MovieCreator()
    }
}
