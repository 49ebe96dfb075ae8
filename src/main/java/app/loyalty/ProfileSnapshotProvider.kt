package app.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Reply of the GetProfile and SetProfile calls: the member's profile.
 */
class ProfileSnapshotProvider {
    /**
     * Stays an empty snapshot when the key is missing, but an explicit JSON null overwrites it.
     */
    @SerializedName("Profile")
    val profile: ProfileSnapshot = ProfileSnapshot()
}
