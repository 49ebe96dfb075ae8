package app.lifecycle

/**
 * Implemented by services whose startup may run off the caller's thread.
 */
interface Startable {

    /*
     * called on a background thread by ServiceStarter.scheduleStart()
     */
    fun start()
}
