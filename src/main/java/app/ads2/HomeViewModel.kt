/*
 * Holds the home screen's state as LiveData fields, each filled by an injected use case. Most
 * loads go through ResourceExecutor, which receives the target LiveData, the exception mapper and
 * a retry lambda that calls the same method again. Movies and favourites use their own observers
 * instead. The subscriber and action classes in this package write into these fields, and the
 * fragment reads them through the alias properties. onCleared releases the use cases.
 */
package app.ads2

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.card.BalanceLoadResult
import app.cinema.Cinema
import app.cinema.Movie
import app.data.PlaybackControls
import app.data.artist
import app.di.LoadUseCase
import app.di.QueryUseCase
import app.di.ResultUseCase
import app.di.SearchUseCase
import app.di.TokenUseCase
import app.error.ApiExceptionMapper
import app.model.OnlineStore
import app.model.ShopItem
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.presentation.ResourceExecutor
import app.resource.DataStore
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import app.shop2.CheckoutTokenUseCase
import app.shop2.GetShopRepositoryUseCase
import app.shop2.SubscribeEmailUseCase
import app.shop2.WishlistToggleUseCase
import com.ixvadex.abc.exception.AppException
import javax.inject.Inject
import models.InstagramItem

class HomeViewModel @Inject constructor(
        val getMovies: QueryUseCase,
        val getCard: TokenUseCase,
        val getABCInstagramItems: ResultUseCase,
        val getMainPageImages: LoadUseCase,
        val getFeaturedProducts: SearchUseCase,
        val setProductFavoriteState: WishlistToggleUseCase,
        val getCartItemsCount: GetShopRepositoryUseCase,
        val getCustomerTokenUseCase: CheckoutTokenUseCase,
        val setCustomerEmailUseCase: SubscribeEmailUseCase,
        val appExceptionFactory: ApiExceptionMapper,
        val dataStore: DataStore,
        val navigator: Navigator,
        val session: PlaybackControls) : BaseViewModel() {

    // region State
    val moviesLiveData = MutableLiveData<Resource<List<Movie>>>()
    val cardLiveData = MutableLiveData<Resource<BalanceLoadResult>>()
    val instagramItemsLiveData = MutableLiveData<Resource<List<InstagramItem>>>()
    val onlineStoreLiveData = MutableLiveData<Resource<OnlineStore>>()
    val cardsLiveData = MutableLiveData<Resource<List<ShopItem>>>()
    val productFavoriteEvent = ResourceLiveData<Resource<Pair<ShopItem, Boolean>>>()
    val cartCountLiveData = MutableLiveData<Resource<Int>>()
    /**
     * Carries a lambda for the observer to run, such as the successAction or nextAction published
     * by ActionResultSubscriber.
     */
    val actionEvent = ResourceLiveData<Resource<() -> Unit>>()
    val messageEvent = ResourceLiveData<Resource<String>>()
    // endregion

    // region Methods

    fun refreshCartCount() {
        // When the session's artist value is empty, the use case is skipped and the count is
        // published as 0 directly.
        if (session.artist.isNotEmpty()) {
            // Receives null where the other loads pass a retry lambda.
            ResourceExecutor(getCartItemsCount, Unit, cartCountLiveData, appExceptionFactory, null).execute()
        } else {
            cartCountLiveData.setValue(Resource(ResourceStatus.SUCCESS, 0))
        }
    }

    fun loadInstagramItems() {
        // The retry lambda calls this method again, so each retry builds a new executor.
        ResourceExecutor(getABCInstagramItems, Unit, instagramItemsLiveData, appExceptionFactory) { loadInstagramItems() }.execute()
    }

    fun loadMovies() {
        // LOADING is set before the call, so observers see it before any result.
        moviesLiveData.setValue(Resource(ResourceStatus.LOADING))
        getMovies.execute(Unit, object : NavigatingObserver<List<Cinema>>(appExceptionFactory, navigator, 0) {
            override fun handleError(e: AppException) {
                moviesLiveData.setValue(Resource(
                        ResourceStatus.ERROR,
                        message = e.message,
                        action = RetryMoviesAction(this@HomeViewModel)
                ))
            }

            override fun onNext(value: List<Cinema>) {
                // Only the first cinema's movies are used. An empty list or null movies gives an
                // empty list.
                val movie = value.firstOrNull()?.movies ?: emptyList()
                // Stored in dataStore before being published, so readers of dataStore and of the
                // LiveData get the same list.
                dataStore.movies = movie
                moviesLiveData.setValue(Resource(
                        ResourceStatus.SUCCESS,
                        movie
                ))
            }
        })
    }

    fun setCustomerEmail(email: String) {
        ResourceExecutor(setCustomerEmailUseCase, SubscribeEmailUseCase.Params(email),
                messageEvent, appExceptionFactory) {
            // On failure, the retry resends the same email.
            setCustomerEmail(email)
        }.execute()
    }

    /** Loads the member's card (points and tier) for the card block. */
    fun loadCard() {
        ResourceExecutor(getCard, Unit, cardLiveData, appExceptionFactory) { loadCard() }.execute()
    }

    /** Reloads what the home screen shows besides the movies: card, Instagram feed, cart count. */
    fun updateHomeUi() {
        loadCard()
        loadInstagramItems()
        refreshCartCount()
    }

    fun fetchUserMovies() = loadMovies()

    /** The home menu item's badge counts the items in the cart. */
    fun loadUnreadNotificationsCount() = refreshCartCount()

    /** Adds a featured product to the favourites, or removes it when it is one. */
    fun toggleFavorite(item: ShopItem) {
        // A null isFavorite counts as not a favourite, so the toggle sets it to true.
        val favorite = item.isFavorite != true
        setProductFavoriteState.execute(WishlistToggleUseCase.Params(item, favorite),
                ProductFavoriteSubscriber(this, item, favorite, appExceptionFactory))
    }

    // The names HomeFragment reads this state and these use cases under.
    val userMovies get() = moviesLiveData
    val handleState get() = cardLiveData
    val instagramState get() = instagramItemsLiveData
    val storeState get() = onlineStoreLiveData
    val selectedProduct get() = cardsLiveData
    val isRMVShowingOverlaysState get() = productFavoriteEvent
    val singMessageState get() = messageEvent
    val permissionDoNotPromptState get() = actionEvent
    /**
     * Returns the same object as permissionDoNotPromptState: both expose actionEvent.
     */
    val permissionActionState get() = actionEvent
    val storeUseCase get() = getMainPageImages
    val productsUseCase get() = getFeaturedProducts
    val sessionUseCase get() = getCustomerTokenUseCase
    val errorHandler get() = appExceptionFactory
    val executionThread get() = navigator

    // endregion

    override fun onCleared() {
        // Calls disposeIfActive on each of the nine use cases passed to the constructor.
        getMovies.disposeIfActive()
        getCard.disposeIfActive()
        getABCInstagramItems.disposeIfActive()
        getMainPageImages.disposeIfActive()
        getFeaturedProducts.disposeIfActive()
        setProductFavoriteState.disposeIfActive()
        getCartItemsCount.disposeIfActive()
        getCustomerTokenUseCase.disposeIfActive()
        setCustomerEmailUseCase.disposeIfActive()
    }
}
