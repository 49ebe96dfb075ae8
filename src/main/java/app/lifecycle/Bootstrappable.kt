package app.lifecycle

/**
 * Implemented by services that need a synchronous setup step.
 */
interface Bootstrappable {

    /*
     * called by ServiceStarter.bootstrap()
     */
    fun bootstrap()
}
