package app.subscriptions

/**
 * The types of subscriptions supported
 */
internal enum class SubscriptionType {
    EMAIL,
    SMS,
    /**
     * On hydrate, only PUSH models take on fields from the stored model.
     */
    PUSH,
}
