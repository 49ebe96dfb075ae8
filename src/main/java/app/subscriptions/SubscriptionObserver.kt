package app.subscriptions

import app.usersubscriptions.Subscription
import com.onesignal.common.modeling.ModelChangedArgs

/**
 * Implementations receive the add, remove and change events that SubscriptionController sends as
 * its IEventNotifier.
 */
internal interface SubscriptionObserver {
    /**
     * The [subscription] was just added.
     */
    fun onSubscriptionAdded(subscription: Subscription)

    /**
     * The [subscription] was just removed.
     */
    fun onSubscriptionRemoved(subscription: Subscription)

    /**
     * The subscription has been changed in some way. The [subscription] is the updated model,
     * whereas [args] describe the change made.
     *
     * @param subscription The subscription that was updated
     * @param args The properties that were updated and their new values
     */
    fun onSubscriptionChanged(subscription: Subscription, args: ModelChangedArgs)
}
