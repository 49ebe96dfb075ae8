/*
 * Gson holder for a section's id, show flag (false by default) and optional title, link and image.
 * It has no behavior of its own.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Section {
    @SerializedName("id")
    var id:Long = 0
    @SerializedName("show_section")
    var showSection:Boolean = false
    @SerializedName("title")
    var title:String? = null
    @SerializedName("link")
    var link:String? = null
    @SerializedName("image")
    var image:String? = null
}
