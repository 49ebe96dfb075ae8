package app.location

/** How often and how precisely location updates are asked for. */
data class LocationOptions(
    var interval: Long = 5000L,
    var fastestInterval: Long = 2000L,
    var priority: LocationPriority = LocationPriority.HIGH_ACCURACY
) {
    /**
     * Defaults are interval 5000, fastestInterval 2000 and HIGH_ACCURACY; all three fields are
     * mutable.
     */
    enum class LocationPriority { HIGH_ACCURACY, BALANCED, LOW_POWER, NO_POWER }
}
