package mapper

import app.model2.LiveItem
import app.news.NewsRepository
import app.presentation.RxUseCase
import app.util.AppHelpers.Companion.toLiveItem

/**
 * Loads one page of the news feed, the entries mapped to list items; params is the offset. The
 * result pairs the items with the next page's offset (null on the last page).
 */
class LiveArticleMapper(private val repository: NewsRepository) : RxUseCase(0) {

    /**
     * params must be an Int offset or the cast throws; offset 20 asks for 10 entries starting at
     * 20. A null news list gives an empty page.
     */
    override fun buildUseCaseObservable(params: Any?) =
        repository.getNews(params as Int, PAGE_SIZE).map { page ->
            Pair(ArrayList<LiveItem>(page.news.orEmpty().map { it.toLiveItem() }), page.nextOffset)
        }

    companion object {
        const val PAGE_SIZE = 10
    }
}
