/*
 * Keeps like and unlike outcomes as observable resources and starts each request through its use
 * case with a new observer bound to the news id, so a success result names the item that changed.
 */
package app.news

import viewmodel.BaseViewModel
import app.error.ApiExceptionMapper
import app.presentation.Navigator
import app.resource.ResourceLiveData
import app.resource.Resource
import app.news.usecase.LikeNewsUseCase
import app.news.usecase.UnlikeNewsUseCase

class NewsViewModel(val appExceptionFactory: ApiExceptionMapper, val likeNewsUseCase: LikeNewsUseCase, val unlikeNewsUseCase: UnlikeNewsUseCase, val navigator: Navigator) : BaseViewModel() {
    val likeResult: ResourceLiveData<Resource<Int>> = ResourceLiveData()
    val unlikeResult: ResourceLiveData<Resource<Int>> = ResourceLiveData()

    /**
     * Each call builds its own observer, so likes on different ids report separately, though all
     * of them write to the same likeResult.
     */
    fun like(newsId: Int) = likeNewsUseCase.execute(newsId, LikeNewsObserver(this, newsId, appExceptionFactory, navigator))

    fun unlike(newsId: Int) = unlikeNewsUseCase.execute(newsId, UnlikeNewsObserver(this, newsId, appExceptionFactory, navigator))

    override fun onCleared() { likeNewsUseCase.dispose(); unlikeNewsUseCase.dispose() }
}
