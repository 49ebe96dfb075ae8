/*
 * Drives the stores screen through a chain of requests: getBranches loads the branches and picks
 * the first as default, selectBranch fetches its categories (or skips them in restaurant mode),
 * and loadCategories or loadStores fetch the stores for the chosen branch, category and search
 * text. Every result is copied into one private PageState and published through pageStateHolder.
 * That holder starts as LOADING, then becomes SUCCESS, or ERROR with a retry that restarts
 * getBranches. After SUCCESS, updateState republishes each change. mode must be set before
 * selectBranch or selectCategory, because it changes which path they take.
 */
package app.stores

import viewmodel.BaseViewModel
import app.branch.GetAllBranchesUseCase
import app.branch.GetBranchUseCase
import app.branch.SearchBranchesUseCase
import app.error.ApiExceptionMapper
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store
import app.presentation.ErrorHandlingObserver
import app.resource.Resource
import app.resource.ResourceLiveData
import app.resource.ResourceStatus
import com.ixvadex.abc.exception.AppException

class StoresViewModel(
    private val getBranches : GetAllBranchesUseCase,
    private val getCategories : GetBranchUseCase,
    private val getStores : SearchBranchesUseCase,
    private val appExceptionFactory: ApiExceptionMapper
) : BaseViewModel() {


    /**
     * Immutable snapshot; every change goes through copy, so observers always receive a new
     * instance. The SUCCESS-with-empty-list default lets a page that has not searched yet show no
     * stores rather than a spinner.
     */
    data class PageState(
        val branches : List<MediaItem> = emptyList(),
        val categories : List<LabelItem> = emptyList(),
        val showProgressDialog: Boolean = false,
        val minorError: String? = null,
        val selectedBranchId : Long = 0,
        val selectedCategoryId : Long? = null,
        val storesState: Resource<List<Store>> = Resource(ResourceStatus.SUCCESS, emptyList())
    ) {
        // The names the stores screen reads.
        val showProgress get() = showProgressDialog
        val message get() = minorError
        val stores get() = storesState
    }

    /** The search text of the last successful search. */
    inner class Filter {
        val current: String? get() = selectedCategory
    }

    val filter = Filter()

    /** Lists the stores of a category with the current search text; restaurants are always category 1. */
    fun selectCategory(categoryId: Long?, query: String?) {
        // The category is written into pageState before loadStores runs, because loadStores reads
        // selectedCategoryId from pageState at call time.
        updateState(pageState.copy(selectedCategoryId = if (mode == StoreMode.RESTAURANT) 1L else categoryId))
        loadStores(query)
    }

    /**
     * Written only in loadStores' success path, so a failed search leaves the previous text in
     * place.
     */
    var selectedCategory: String? = null

    /**
     * Working copy of the page; while pageStateHolder is LOADING or ERROR, it can hold changes
     * that observers have not seen yet.
     */
    private var pageState: PageState = PageState()
    val pageStateHolder : ResourceLiveData<Resource<PageState>> = ResourceLiveData()
    val navigationEvent: ResourceLiveData<Unit> = ResourceLiveData()
    var mode : StoreMode = StoreMode.STORE

    /**
     * Each use case is told to dispose its pending work, so no callback writes into this view
     * model after it is cleared.
     */
    override fun onCleared() {
        getBranches.disposeIfActive()
        getCategories.disposeIfActive()
        getStores.disposeIfActive()
    }

    fun getBranches() {
        // While the holder is LOADING, updateState only changes pageState, so the partial state of
        // the first load is not published.
        pageStateHolder.value = Resource(ResourceStatus.LOADING)
        getBranches.subscribe(Unit, object : ErrorHandlingObserver<List<MediaItem>>(appExceptionFactory) {
            override fun handleError(error: AppException) {
                // The retry re-runs the whole chain from getBranches, not just the failed step.
                pageStateHolder.value =
                    Resource(ResourceStatus.ERROR, null, error.message.orEmpty(), this@StoresViewModel::getBranches)

            }

            override fun onNext(listOfBranches : List<MediaItem>) {
                val defaultBranch = listOfBranches.firstOrNull()
                // Replaces the whole PageState, dropping earlier categories, selections and
                // stores. For example, branches [id 5, id 9] give selectedBranchId 5, while an
                // empty list, or a first branch with a null id, gives 0.
                updateState(
                    PageState(
                        branches = listOfBranches,
                        selectedBranchId = defaultBranch?.id ?:0
                    )
                )
                // With a default branch, selectBranch publishes SUCCESS later. With no branches,
                // the page becomes SUCCESS at once, with an empty branch list.
                defaultBranch?.let {
                    selectBranch(it)
                } ?: kotlin.run {
                    pageStateHolder.value = Resource(ResourceStatus.SUCCESS, pageState)
                }
            }
        })
    }

    fun selectBranch(branch : MediaItem) {
        if (mode == StoreMode.RESTAURANT) {
            // Restaurants skip the category request and always use category 1
            val type = 1L
            // Assigned directly, and SUCCESS is published on the next line, because updateState
            // would not publish while the holder is still LOADING from getBranches.
            pageState = pageState.copy(
                categories = emptyList(),
                showProgressDialog = false,
                minorError = null,
                selectedBranchId = branch.id ?: 0L,
                selectedCategoryId = type,
                storesState = Resource(ResourceStatus.LOADING)
            )
            pageStateHolder.value = Resource(ResourceStatus.SUCCESS, pageState)
            loadCategories(type, pageState.selectedBranchId)
            return
        }
        // During the first load this only updates pageState. On a later branch switch it publishes
        // the progress flag at once.
        updateState(pageState.copy(showProgressDialog = true, minorError = null, selectedBranchId = branch.id ?: 0L))
        getCategories.subscribe(GetBranchUseCase.Params(branch.id), object : ErrorHandlingObserver<List<LabelItem>>(appExceptionFactory) {
            override fun handleError(error: AppException) {
                // A category failure keeps a loaded page usable and shows minorError instead of
                // switching the page to ERROR; during the first load the page switches to ERROR.
                updateState(pageState.copy(showProgressDialog = false, minorError = error.message))
                // Tells the first load (holder still LOADING) apart from a switch on a page that
                // has already loaded.
                if (pageStateHolder.value?.status == ResourceStatus.LOADING)
                    pageStateHolder.value =
                        Resource(ResourceStatus.ERROR, null, error.message.orEmpty(), this@StoresViewModel::getBranches)
            }

            override fun onNext(list : List<LabelItem>) {
                // Resets the category to null, so the following store request is sent without a
                // category.
                pageState = pageState.copy(
                    categories = list,
                    showProgressDialog = false,
                    minorError = null,
                    selectedCategoryId = null,
                    storesState = Resource(ResourceStatus.LOADING)
                )
                // Publishes SUCCESS, which ends the LOADING phase started by getBranches.
                pageStateHolder.value = Resource(ResourceStatus.SUCCESS, pageState)
                // A branch with no categories gets an empty, successful store list and fires
                // navigationEvent without making a store request.
                if (list.isEmpty()){
                    updateState(pageState.copy(storesState = Resource(ResourceStatus.SUCCESS, emptyList())))
                    navigationEvent.value = Unit
                    return
                }
                loadCategories(pageState.selectedCategoryId, pageState.selectedBranchId)
            }
        })
    }

    /**
     * Loads the stores of one branch and category with no search text. The retry captures the same
     * arguments, so a retry repeats exactly this request.
     */
    fun loadCategories(categoryId: Long?, selectedBranchId : Long) {
        updateState(pageState.copy(selectedCategoryId = categoryId, storesState = Resource(ResourceStatus.LOADING)))
        getStores.subscribe(SearchBranchesUseCase.Params(branchId = selectedBranchId, categoryId = categoryId, query = null),
            object : ErrorHandlingObserver<List<Store>>(appExceptionFactory) {
            override fun handleError(error: AppException) {
                updateState(
                    pageState.copy(
                        storesState = Resource(
                            ResourceStatus.ERROR,
                            null,
                            error.message.orEmpty(),
                            { loadCategories(categoryId, selectedBranchId) }
                        )
                    )
                )
            }

            override fun onNext(list: List<Store>) {
                updateState(pageState.copy(storesState = Resource(ResourceStatus.SUCCESS, list)))
                // Only this path and the empty-category case fire navigationEvent; loadStores
                // never does.
                navigationEvent.value = Unit
            }
        }
        )
    }

    /**
     * Branch and category come from pageState, not from parameters, so callers must set them
     * first. The retry re-reads them, so a retry after a selection change uses the new ids.
     */
    fun loadStores(query : String?) {
        updateState(pageState.copy(storesState = Resource(ResourceStatus.LOADING)))
        getStores.subscribe(SearchBranchesUseCase.Params(branchId = pageState.selectedBranchId, categoryId = pageState.selectedCategoryId, query = query),
            object : ErrorHandlingObserver<List<Store>>(appExceptionFactory) {
            override fun handleError(error: AppException) {
                updateState(
                    pageState.copy(
                        storesState = Resource(
                            ResourceStatus.ERROR,
                            null,
                            error.message.orEmpty(),
                            { loadStores(query) }
                        )
                    )
                )
            }

            override fun onNext(list: List<Store>) {
                // Recorded only on success, which is what filter.current exposes.
                selectedCategory = query
                updateState(pageState.copy(storesState = Resource(ResourceStatus.SUCCESS, list)))
            }
        }
        )
    }

    // Stores the new state; it is only published once the page has loaded successfully
    private fun updateState(state: PageState) {
        pageState = state
        // While the holder is ERROR, changes are kept in pageState but not shown until a retry
        // publishes SUCCESS again.
        if (pageStateHolder.value?.status == ResourceStatus.SUCCESS)
            pageStateHolder.value = Resource(ResourceStatus.SUCCESS, state)
    }

}
