package app.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Reply of GetAbout: the mall's name, app version, copyright and social links.
 */
class AboutResponse {
    /**
     * Gson fills these by reflection, so any key missing from the reply stays null. The YouTube
     * button passes youtube on as it is, null included.
     */
    @SerializedName("Name") val name: String? = null
    @SerializedName("Version") val version: String? = null
    @SerializedName("Copyright") val copyright: String? = null
    @SerializedName("Website") val website: String? = null
    @SerializedName("Facebook") val facebook: String? = null
    @SerializedName("Instagram") val instagram: String? = null
    @SerializedName("Twitter") val twitter: String? = null
    @SerializedName("Youtube") val youtube: String? = null
}
