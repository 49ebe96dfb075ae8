/*
 * Holds upgrade point thresholds read by Gson; -1 stays when a key is missing.
 */
package app.loyalty

class TierThresholds {
    @com.google.gson.annotations.SerializedName("PurpleToBlack")
    val purpleToBlack = -1

    @com.google.gson.annotations.SerializedName("BlackToPrivilege")
    val blackToPrivilege = -1
}
