package app.launch

import api.ShopApi
import app.auth.AuthResult
import io.reactivex.Observable
import app.presentation.RxUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSettingsUseCase(val api: ShopApi) : RxUseCase(0) {

    /**
     * The settings come straight from ShopApi.getSettings, with no mapping applied.
     */
    fun buildObservable(params: Unit): Observable<AuthResult> = api.getSettings()

    override fun buildUseCaseObservable(params: Any?): Observable<*> = buildObservable(Unit)

    /** The same request for a coroutine: waits on the io dispatcher for the first settings. */
    suspend operator fun invoke(params: Unit): AuthResult =
        withContext(Dispatchers.IO) { buildObservable(params).blockingFirst() }

    // The settings source as an RxJava 3 stream, for the splash settings coroutine.
    val repository: UpdateSettingsUseCase get() = this

    fun fetch(): io.reactivex.rxjava3.core.Observable<AuthResult> =
        io.reactivex.rxjava3.core.Observable.fromCallable { buildObservable(Unit).blockingFirst() }

}
