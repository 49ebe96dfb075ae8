package app.data

import rx.Single
import java.math.BigDecimal

/**
 * Rate lookups return the rate paired with a string, one value per id.
 */
interface RateLookup {
    /**
     * Fetch the rate for the provided id.
     */
    fun lookupRate(id: String): Single<Pair<BigDecimal, String>>
}
