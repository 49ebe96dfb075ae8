package app.loyalty

/**
 * Setters are private or absent, so outside code only reads these values.
 */
class ProfileSnapshot {
    @g7.b_2("Gender")
    var gender: String? = null
        private set

    @g7.b_2("FirstName")
    var firstName: String? = null
        private set

    @g7.b_2("LastName")
    var lastName: String? = null
        private set

    @g7.b_2("Email")
    var email: String? = null
        private set

    /**
     * Nullable, unlike dateLastUpdated, which falls back to 0 when not set.
     */
    @g7.b_2("DateOfBirth")
    var dateOfBirth: Long? = null
        private set

    @g7.b_2("MobileNumber")
    var mobileNumber: String? = null
        private set

    @g7.b_2("Address")
    private var address: String? = null

    @g7.b_2("MaritalStatus")
    var maritalStatus: String? = null
        private set

    @g7.b_2("DateLastUpdated")
    private var dateLastUpdated: Long = 0

    /**
     * Defaults to false, as every Boolean property here does.
     */
    @g7.b_2("IsEvdetroFree")
    var evdetroFree = false
        private set

    @g7.b_2("Country")
    var country: String? = null
        private set

    @g7.b_2("City")
    var city: String? = null
        private set

    @g7.b_2("Street")
    var street: String? = null
        private set

    @g7.b_2("Building")
    var building: String? = null
        private set

    @g7.b_2("Floor")
    var floor: String? = null
        private set

    @g7.b_2("ParkingToken")
    var parkingToken: String? = null
        private set
}
