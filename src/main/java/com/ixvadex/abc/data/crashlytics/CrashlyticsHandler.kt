package com.ixvadex.abc.data.crashlytics

/**
 * Reports log messages and exceptions to a crash reporting service.
 */
interface CrashlyticsHandler {
    fun recordException2(t: Throwable)
    fun log2(message: String)

    /**
     * The companion lets callers reach loadHandler and handler through the interface name itself,
     * without holding a fetcher instance.
     */
    companion object : CrashlyticsInstanceFetcher()
}
