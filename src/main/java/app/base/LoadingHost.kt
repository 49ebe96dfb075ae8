package app.base

/** A screen that shows a blocking loading message while some work runs, and closes it. */
interface LoadingHost {
    fun hideLoading()
}
