package models

/**
 * Holder for a value that may be absent, so that streams which cannot carry null
 * (Rx relays) can still pass "nothing".
 */
data class Optional<T>(val value: T?) {

    /**
     * Runs block only when a value is present; a null value does nothing.
     */
    inline fun ifAvailable(block: (T) -> Unit) {
        value?.let(block)
    }
}
