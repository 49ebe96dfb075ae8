/*
 * Loads the favourites through the repository on an io thread and posts results on the main thread
 * into favorites, keeping the previous data while loading. A failed load stores an error carrying
 * loadFavorites itself as the retry. All subscriptions go into one CompositeDisposable, disposed
 * in onCleared.
 */
package favorites

import androidx.lifecycle.MutableLiveData
import app.error.ApiExceptionMapper
import app.favorite.FavoriteRepository
import app.model.ShopItem
import app.resource.Resource
import app.resource.ResourceLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import viewmodel.BaseViewModel

/**
 * The favourites screen: the list from the shop, and taking one item off it. A removal that the
 * shop accepts drops the item from the shown list; its result (or error) goes to favoriteResult.
 */
class FavoritesViewModel(
    private val repository: FavoriteRepository,
    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {

    val favorites = MutableLiveData<Resource<List<ShopItem>>>()
    val favoriteResult = ResourceLiveData<Resource<ShopItem>>()
    private val disposables = CompositeDisposable()

    fun loadFavorites() {
        loading.value = true
        // Keeps the last list as loading data so the screen can still show it; on the first load
        // it is null.
        favorites.value = Resource.loading(favorites.value?.data)
        disposables.add(repository.getFavorites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ favorites.value = Resource.success(it) },
                { favorites.value = Resource.error(appExceptionFactory.map(it).message) { loadFavorites() } }))
    }

    fun removeFavorite(shopItem: ShopItem) {
        disposables.add(repository.setFavorite(shopItem.sku, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shopItem.isFavorite = false
                // Filters by sku, not identity, so the row goes even if the list holds another
                // object for the same product; with no list yet the result is an empty success.
                favorites.value = Resource.success(favorites.value?.data.orEmpty().filter { it.sku != shopItem.sku })
                favoriteResult.value = Resource.success(shopItem)
            }, { favoriteResult.value = Resource.error(null, appExceptionFactory.map(it).message) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
