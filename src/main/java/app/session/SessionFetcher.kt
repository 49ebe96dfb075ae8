package app.session

import java.util.concurrent.Callable

/**
 * The start of the session clearing chain: it yields one value when subscribed, which the next step
 * ignores.
 */
internal class SessionFetcher : Callable<Any> {
    /**
     * The value is ignored; only the single emission matters.
     */
    override fun call(): Any = Unit
}
