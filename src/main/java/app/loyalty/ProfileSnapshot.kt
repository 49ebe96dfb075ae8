/*
 * Holds the member's profile as Gson reads it from the Profile key of a login answer: name,
 * contact details, address parts and flags. The setters are private, so these values change only
 * through deserialization.
 */
package app.loyalty

class ProfileSnapshot {
    @com.google.gson.annotations.SerializedName("Gender")
    var gender: String? = null
        private set

    @com.google.gson.annotations.SerializedName("FirstName")
    var firstName: String? = null
        private set

    @com.google.gson.annotations.SerializedName("LastName")
    var lastName: String? = null
        private set

    /** The last name, as the profile form calls it. */
    val familyName: String? get() = lastName

    @com.google.gson.annotations.SerializedName("Email")
    var email: String? = null
        private set

    /**
     * Read as a number rather than a date string, and kept nullable, so a missing key stays null
     * instead of 0, unlike dateLastUpdated below.
     */
    @com.google.gson.annotations.SerializedName("DateOfBirth")
    var dateOfBirth: Long? = null
        private set

    @com.google.gson.annotations.SerializedName("MobileNumber")
    var mobileNumber: String? = null
        private set

    @com.google.gson.annotations.SerializedName("Address")
    private var address: String? = null

    @com.google.gson.annotations.SerializedName("MaritalStatus")
    var maritalStatus: String? = null
        private set

    @com.google.gson.annotations.SerializedName("DateLastUpdated")
    private var dateLastUpdated: Long = 0

    /**
     * The JSON key IsEvdetroFree fills evdetroFree, and a missing key leaves it false.
     */
    @com.google.gson.annotations.SerializedName("IsEvdetroFree")
    var evdetroFree = false
        private set

    @com.google.gson.annotations.SerializedName("Country")
    var country: String? = null
        private set

    @com.google.gson.annotations.SerializedName("City")
    var city: String? = null
        private set

    @com.google.gson.annotations.SerializedName("Street")
    var street: String? = null
        private set

    @com.google.gson.annotations.SerializedName("Building")
    var building: String? = null
        private set

    @com.google.gson.annotations.SerializedName("Floor")
    var floor: String? = null
        private set

    /**
     * LoginResponse also has a ParkingToken key; this copy is read from inside the Profile object.
     */
    @com.google.gson.annotations.SerializedName("ParkingToken")
    var parkingToken: String? = null
        private set
}
