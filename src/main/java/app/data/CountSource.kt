package app.data

import rx.Single

/**
 * Reports the item count as one asynchronous value.
 */
interface CountSource {
    /**
     * Get the count of items.
     *
     * @return the count
     */
    fun count(): Single<Int>
}
