package locationsupport

/** How the device can give its location. */
sealed class LocationSupport {
    /** A fused location client (Play services or HMS). */
    object Ready : LocationSupport()

    /** No fused client: the platform's location providers. */
    object NeedsUpdate : LocationSupport()

    /** No way to locate the device. */
    object Unsupported : LocationSupport()
}
