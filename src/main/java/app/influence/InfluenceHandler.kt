package app.influence

/**
 * Public interface for influence handling.
 */
interface InfluenceHandler {
    // Influences
    fun onNotificationReceived(notificationId: String)
    /**
     * Only IDs are passed; channel and timing are derived by the implementation.
     */
    fun onDirectInfluenceFromNotification(id: String)
    fun onInAppMessageDisplayed(id: String)
    fun onDirectInfluenceFromIAM(id: String)
    fun onInAppMessageDismissed()

    // Current influence information
    val influences: List<InfluenceData>
}
