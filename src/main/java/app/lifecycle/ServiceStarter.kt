package app.lifecycle

import app.services.ServiceRegistry

class ServiceStarter(
    private val services: ServiceRegistry
) {

    /*
     * call bootstrap() on any service implementing Bootstrappable
     */
    fun bootstrap() {
        // Runs on the caller's thread, so every bootstrap finishes before this returns.
        for (bootstrappable in services.getAllServices(Bootstrappable::class.java)) {
            bootstrappable.bootstrap()
        }
    }

    /*
     * call start() on any service implementing Startable, on a new thread
     */
    fun scheduleStart() {
        // One thread starts all services in sequence; a throwing start() stops the rest.
        Thread(Runnable {
            for (startable in services.getAllServices(Startable::class.java)) {
                startable.start()
            }
        }).start()
    }
}
