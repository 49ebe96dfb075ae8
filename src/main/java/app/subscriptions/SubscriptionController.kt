package app.subscriptions

import com.onesignal.common.events.IEventNotifier

/**
 * The controller for managing subscriptions.
 */
internal interface SubscriptionController : IEventNotifier<SubscriptionObserver> {
    /**
     * Email and SMS subscriptions are added and removed by their address or number. Push
     * subscriptions are set by token instead.
     */
    fun addEmailSubscription(email: String)

    fun addSmsSubscription(sms: String)

    fun removeEmailSubscription(email: String)

    fun removeSmsSubscription(sms: String)

    /**
     * Adds or updates the push subscription with the given token.
     */
    fun addOrUpdatePushSubscriptionToken(token: String, pushTokenType: PushTokenType)

    fun getPushSubscriptionModel(): SubscriptionModel

    fun getSubscriptions(): SubscriptionCollection

    fun setSubscriptions(subscriptions: SubscriptionCollection)
}
