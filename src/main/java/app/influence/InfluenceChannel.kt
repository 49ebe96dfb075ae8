package app.influence

/**
 * Defines channels for direct influence, such as IAM or notification.
 */
enum class InfluenceChannel(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    /**
     * Checks equality by name.
     */
    fun equalsName(otherName: String): Boolean = nameValue == otherName

    /**
     * Returns the influence name.
     */
    override fun toString(): String = nameValue

    /**
     * Unknown or null names fall back to NOTIFICATION instead of failing, so stored values never
     * throw here.
     */
    companion object {
        /**
         * Returns [InfluenceChannel] enum from name, or NOTIFICATION if not found.
         */
        @JvmStatic
        fun fromString(s: String?): InfluenceChannel =
            s?.let { name -> values().reversed().find { it.equalsName(name) } } ?: NOTIFICATION
    }
}
