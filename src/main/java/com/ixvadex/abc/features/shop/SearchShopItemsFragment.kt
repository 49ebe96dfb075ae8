/*
 * Shows a two-column grid of shop products and lets the user search them, optionally within one
 * category taken from the fragment arguments. The parsed arguments also pick which activity-scoped
 * ShopItemsViewModel instance is used, so another screen can prepare that same instance. In
 * onActivityCreated the recycler gets its layout and adapter, the view model's items are observed,
 * and debounced search-field text is written to searchQuery. onDestroyView drops the subscription
 * and binding, so this setup runs again for each new view.
 */
package com.ixvadex.abc.features.shop

import app.shop.EndlessScrollListener2
import app.shop.ProductAdapter
import app.shop.SearchFocusChangeListener
import app.shop.SearchQueryListener
import app.shop.SearchResultsObserver
import app.shop.SearchShopItemsArgs
import app.shop.ShopItemDetailsAction2
import app.shop.ShopItemsViewModel
import auth.AuthResult
import app.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixvadex.abc.R as UIR
import app.ui.binding.SearchShopItemsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchShopItemsFragment : BaseFragment<ShopItemsViewModel>() {

    // Both arguments must be present in the bundle; a category id of -1 means "no category".
    private val argsLazy = lazy {
        val bundle = requireArguments()
        bundle.classLoader = SearchShopItemsArgs::class.java.classLoader
        if (!bundle.containsKey("categoryName")) {
            throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
        }
        val categoryName = bundle.getString("categoryName")
        if (!bundle.containsKey("categoryId")) {
            throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
        }
        val categoryId = bundle.getLong("categoryId")
        SearchShopItemsArgs(categoryName, categoryId)
    }

    private val categoryNameLazy = lazy {
        argsLazy.value.categoryName
    }

    private val categoryIdLazy = lazy {
        // Maps the -1 sentinel to null: -1 gives null and 42 gives 42. The result is both the view
        // model key and the value assigned to categoryId.
        argsLazy.value.categoryId.takeIf { it != -1L }
    }

    var binding: SearchShopItemsBinding? = null

    /**
     * Created with the fragment rather than its view, so the same adapter outlives view
     * recreation. A click navigates only while this screen is still current, so a tap that arrives
     * after navigation has begun does nothing.
     */
    val adapter = ProductAdapter { item ->
        val directions = ShopItemDetailsAction2(sku = item.sku)
        val navController = findNavController()
        if (navController.currentDestination?.id == UIR.id.searchShopItemsFragment) {
            navController.navigate(directions)
        }
    }
    private var subscription: Disposable? = null
    private var blink: View? = null

    override fun getViewModel() = viewModel

    /**
     * Resolved on each read from the activity's store, keyed by the category id as text. A null id
     * gives the key "null", so every caller using that key gets the same instance. Returns null
     * when detached.
     */
    @get:JvmName("viewModelValue") val viewModel: ShopItemsViewModel?
        get() {
            val activity = activity ?: return null
            return ViewModelProvider(activity.viewModelStore, viewModelFactory)
                    .get(categoryIdLazy.value.toString(), ShopItemsViewModel::class.java)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchShopItemsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        blink = binding?.blink
        actionBarHost?.title = categoryNameLazy.value ?: getString(UIR.string.shop_products)

        viewModel?.lastSearchId

        binding?.let { binding ->
            val gridLayoutManager = GridLayoutManager(binding.root.context, 2)
            binding.productsRecycler.apply {
                layoutManager = gridLayoutManager
                val productAdapter = this@SearchShopItemsFragment.adapter
                // When the recycler already holds an adapter, that adapter's item count decides
                // whether the empty-state view or the list is shown before swapAdapter installs
                // this fragment's adapter.
                if (this.adapter != null) {
                    this.adapter?.let {
                        if (it.itemCount == 0) {
                            binding.noProductsFoundView.isVisible = true
                            this.isVisible = false
                        } else {
                            binding.noProductsFoundView.isVisible = false
                            this.isVisible = true
                        }
                    }
                    swapAdapter(productAdapter, true)
                } else this.adapter = productAdapter
                addOnScrollListener(EndlessScrollListener2(this@SearchShopItemsFragment))
            }
        }

        // The view lifecycle owner removes this observer with the view, and it is added again for
        // the next one.
        viewModel?.items?.observe(viewLifecycleOwner, SearchResultsObserver(0, this))

        observeDataState()

        viewModel?.categoryId = categoryIdLazy.value

        binding?.let { binding ->
            binding.searchView.apply {
                // Removes the default width cap so the search field can fill the available width.
                maxWidth = Integer.MAX_VALUE
                queryHint = getString(UIR.string.search_products)
                setOnQueryTextListener(SearchQueryListener(this@SearchShopItemsFragment))
                setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this@SearchShopItemsFragment))
                // If focus cannot be taken, the view is collapsed to its icon on a later
                // message-loop pass.
                if (!requestFocusFromTouch()) {
                    post { binding.searchView.isIconified = true }
                }
                val searchPlateSearchTextView = findViewById<TextView>(UIR.id.search_src_text)
                if (searchPlateSearchTextView != null) {
                    val activity = activity
                    // Without an activity the hint color cannot be resolved, so loading is enabled
                    // and the rest of setup, including the text subscription, is skipped.
                    if (activity == null) {
                        enableLoading()
                        return
                    }
                    searchPlateSearchTextView.setHintTextColor(
                            ContextCompat.getColor(activity, UIR.color.textSecondary)
                    )
                }
                if (searchPlateSearchTextView != null) {
                    // skipInitialValue ignores the text already present at subscribe time. The 300
                    // ms debounce emits only the last value of a burst: typing "abc" quickly
                    // yields one "abc" 300 ms after the last key. An error becomes "", which, like
                    // an empty field, sets searchQuery to null.
                    subscription = searchPlateSearchTextView.textChanges()
                            .skipInitialValue()
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturnItem("")
                            .subscribe { typed ->
                                viewModel?.searchQuery = typed.toString().takeIf { it.isNotEmpty() }
                                // While lastSearchId is non-null, a new query only shows the blink
                                // view and hides the list. A search starts only when lastSearchId
                                // is null.
                                viewModel?.lastSearchId?.let {
                                    blink?.isVisible = true
                                    binding.productsRecycler.isVisible = false
                                } ?: run {
                                    viewModel?.search(viewModel?.searchQuery)
                                }
                            }
                }
            }
        }

        enableLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The text subscription is also released when the fragment is destroyed.
        subscription?.dispose()
    }

    /**
     * The fragment can outlive its view, so the subscription and binding are dropped here.
     * onActivityCreated builds both again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        subscription = null
        binding = null
    }

    override fun onSettingsLoaded(authResult: AuthResult?) {
        // Only a visible screen reacts. A null result, or a loggedIn of false or null, pops back
        // to the login destination and keeps it on the stack.
        if (!isVisible) return
        if (authResult?.loggedIn != true) {
            findNavController().popBackStack(UIR.id.loginFragment, false)
        }
    }
}
