package app.content

import app.data.ItemSource
import app.model.NewsPage
import rx.Single

/**
 * The page of items starting at an offset, from the item source.
 */
class ItemSourceUseCase(private val itemSource: ItemSource) {
    /**
     * Each call asks the item source again; nothing is cached here.
     */
    fun buildObservable(offset: Int): Single<NewsPage> = itemSource.fetchDetail(offset)
}
