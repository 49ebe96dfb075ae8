package mapper

import app.news.NewsRepository
import app.presentation.RxUseCase

/**
 * Takes back the member's like of a news entry; params is the entry id.
 */
class LiveGameMapper(private val repository: NewsRepository) : RxUseCase(0) {

    /**
     * params must be an Int; false takes the like back and the response is mapped to Unit.
     */
    override fun buildUseCaseObservable(params: Any?) =
        repository.likeUnlike(params as Int, false).map { }
}
