/*
 * Reads the repository's currentName stream and passes each value as a String to session.setPath,
 * emitting Unit for each one.
 */
package app.parking2

import app.data.ItemRepository
import app.data.PlaybackControls
import app.presentation.RxUseCase

class SessionUpdateUseCase(private val repository: ItemRepository, private val session: PlaybackControls) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun execute(params: Unit) = buildObservable(params)

    fun buildObservable(params: Unit): io.reactivex.Observable<Unit> {
        return fetchSession(params)
    }

    fun fetchSession(params: Unit): io.reactivex.Observable<Unit> {
        // An item that is not a String fails the "it as String" cast inside map, which ends the
        // Observable with an error.
        return repository.currentName().map(ResultMapper<Unit>(0) { session.setPath(it as String) })
    }
}
