package mapper

import app.news.NewsRepository
import app.presentation.RxUseCase

/**
 * Likes a news entry; params is the entry id.
 */
class LiveTeamMapper(private val repository: NewsRepository) : RxUseCase(0) {

    /**
     * params must be an Int; true records the like and the response is dropped.
     */
    override fun buildUseCaseObservable(params: Any?) =
        repository.likeUnlike(params as Int, true).map { }
}
