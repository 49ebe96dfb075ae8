/*
 * Builds a one-shot stream that emits a single empty InstagramItem list and completes, whatever
 * params buildUseCaseObservable receives.
 */
package app.di

import api.CatalogApi
import models.InstagramItem
import app.presentation.RxUseCase
import io.reactivex.Observable

class ResultUseCase(
    private val api: CatalogApi
) : RxUseCase(0) {
    override fun buildUseCaseObservable(params: Any?) = buildObservable(Unit)

    fun buildObservable(parameters: Unit): Observable<List<InstagramItem>> = Observable.just(emptyList())
}
