package app.data

import rx.Single

/**
 * Labels are keyed by an integer index paired with a string.
 */
interface LabelSource {
    /**
     * Get the label pair.
     */
    fun listPairs(): Single<Pair<Int, String>>

    /**
     * Get the name for the provided index.
     */
    fun nameOf(index: Int): Single<String>
}
