package main

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler that delivers results on the Android main thread.
 */
object MainThread {
    /**
     * Results observed on this scheduler may update views.
     */
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
