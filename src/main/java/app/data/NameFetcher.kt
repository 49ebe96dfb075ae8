package app.data

import rx.Single

/**
 * Supplies the full list of names as one asynchronous result.
 */
interface NameFetcher {
    /**
     * Fetch the names.
     */
    fun fetchNames(): Single<List<String>>
}
