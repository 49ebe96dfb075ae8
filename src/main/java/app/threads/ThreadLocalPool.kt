package app.threads

object ThreadLocalPool {
    const val zero = 0
    private const val D = 4

    /**
     * Runs once, on first access to a member that needs class initialization.
     */
    init {
        // Allocates the thread-local slots when the class is initialized; the array is not kept
        Array(D) { ThreadLocal<Any?>() }
    }
}
