/*
 * Adapts the API's city call into a Single of city names, dropping any entry whose city is null.
 */
package app.parking

import api.LoyaltyApi
import app.data.NameFetcher
import rx.Single

/** The city names the profile's address offers (LoyaltyApi.getCities). */
class NamesRepository(private val api: LoyaltyApi) : NameFetcher {
    override fun fetchNames(): Single<List<String>> = Single.create { subscriber ->
        val disposable = api.getCities().subscribe(
            { cities -> subscriber.onSuccess(cities.mapNotNull { it.city }) },
            { subscriber.onError(it) }
        )
        // Unsubscribing from the Single disposes the inner API subscription, so the request is
        // dropped too.
        subscriber.add(rx.subscriptions.Subscriptions.create { disposable.dispose() })
    }
}
