/*
 * Gson model of one media entry with an id, an optional type and a file path that equality and
 * hashing rely on.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Media  {

    @SerializedName("id") var id : Long = 0L
    @SerializedName("media_type") var mediaType : String? = null
    /**
     * file is lateinit, and equals, hashCode and toString all read it, so each throws
     * UninitializedPropertyAccessException until file is set.
     */
    @SerializedName("file") lateinit var file : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (file != other.file) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + file.hashCode()
        return result
    }

    override fun toString(): String {
        // file prints as url.
        return "MediaDTO(id=$id, type=$mediaType, url=$file)"
    }
}
