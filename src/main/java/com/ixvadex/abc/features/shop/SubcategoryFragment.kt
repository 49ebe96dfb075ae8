/*
 * Shows one shop category's products in a two-column grid, with pull-to-refresh, endless
 * scrolling, search and sharing of a short link to the category. The navigation arguments are
 * copied into categoryName and categoryId in onAttach. The view is built in onCreateView and wired
 * in onActivityCreated, and the per-category view model is looked up by categoryId. List state
 * arrives through the view model's itemsLiveData. Sharing first picks Huawei AppLinking or
 * Firebase Dynamic Links by which mobile services are available, and then passes the short URL to
 * shareText.
 */
package com.ixvadex.abc.features.shop

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.huawei.agconnect.applinking.AppLinking
import com.ixvadex.abc.R
import auth.AuthResult
import services.MobileServices as Store
import app.ui.base.BaseFragment
import app.ui.binding.FragmentSubcategoryBinding
import app.shop.EndlessScrollListener
import app.shop.ItemsInCategoryViewModel
import app.shop.ProductAdapter
import app.shop.ShopItemDetailsAction
import app.shop.ShopItemsViewModel
import app.shop.SubcategoryFragmentArgs
import app.shop.SubcategoryStateObserver

class SubcategoryFragment : BaseFragment<ItemsInCategoryViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; callers go through binding?.
     */
    var binding: FragmentSubcategoryBinding? = null

    private val navArgsLazy by navArgs<SubcategoryFragmentArgs>()

    var categoryName: String? = null
    /**
     * Stays 0 until onAttach copies the argument, so anything keyed on it before then uses key 0.
     */
    var categoryId: Long = 0L

    val adapter =
        ProductAdapter { item ->
            val navController = findNavController()
            // A quick second tap can arrive after the first navigation has left this screen;
            // navigating by this action from another destination would throw, so later taps are
            // ignored.
            if (navController.currentDestination?.id == R.id.subcategoryFragment) {
                val action = ShopItemDetailsAction(item.sku)
                findNavController().navigate(action)
            }
        }

    /**
     * Arguments are copied here, before onCreate, because the viewModel getter keys on categoryId;
     * reading the view model earlier would use the key of the default categoryId 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        categoryName = navArgsLazy.categoryName
        categoryId = navArgsLazy.categoryId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search and share items never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Does nothing once the fragment is detached, because startActivity needs a host. If no app
     * handles text/plain, the exception is caught and the share does not happen.
     */
    fun shareText(text: String?) {
        if (isAdded) {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, "Rewards Club")
            share.putExtra(Intent.EXTRA_TEXT, text)
            share.type = "text/plain"
            try {
                startActivity(share)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subcategory, container, false)
        val loader: ProgressBar? = ViewBindings.findChildViewById(view, R.id.loader)
        val emptyImage: ImageView? = ViewBindings.findChildViewById(view, R.id.empty_image)
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler_view)

        // Fails fast if the layout lacks a required child, and names the first one missing in the
        // order loader, empty_image, recycler_view. For example, with loader present and
        // empty_image absent, the message names empty_image.
        if (loader == null || emptyImage == null || recyclerView == null) {
            val missingId =
                when {
                    loader == null -> R.id.loader
                    emptyImage == null -> R.id.empty_image
                    else -> R.id.recycler_view
                }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The root layout doubles as the swipe-to-refresh container
        val swipeRefresh = view as SwipeRefreshLayout
        // The same SwipeRefreshLayout fills both the root slot and the swipeRefresh slot.
        binding =
            FragmentSubcategoryBinding(
                swipeRefresh,
                loader,
                emptyImage,
                recyclerView,
                swipeRefresh
            )

        // The view returned to the framework is the wrapper from wrapWithLoadingLayout, not
        // binding.root itself.
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to stop
        // holding destroyed views.
        binding = null
    }

    override fun onSettingsLoaded(authResult: AuthResult?) {
        // A null authResult counts as logged out. Passing false keeps loginFragment on the stack
        // and pops only the destinations above it.
        if (isVisible && authResult?.loggedIn != true) {
            findNavController().popBackStack(R.id.loginFragment, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        actionBarHost?.setTitle(categoryName)

        enableLoading()

        binding?.apply {
            // Two columns; the same layoutManager is handed to the scroll listener so it can read
            // scroll positions.
            val layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.apply {
                this.layoutManager = layoutManager
                if (adapter != null) {
                    // If an adapter is already set, swapAdapter replaces it with true, so the
                    // existing item views are removed and recycled.
                    swapAdapter(this@SubcategoryFragment.adapter, true)
                } else {
                    adapter = this@SubcategoryFragment.adapter
                }

                addOnScrollListener(EndlessScrollListener(layoutManager, this@SubcategoryFragment))
            }

            swipeRefresh.setColorSchemeResources(R.color.primaryColor, R.color.secondaryColor)

            // A pull shows loading again and reloads the same category; the result comes back
            // through itemsLiveData.
            swipeRefresh.setOnRefreshListener {
                enableLoading()
                viewModel?.loadItems(categoryId = categoryId)
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view and is not stacked
        // when the view is recreated.
        viewModel?.itemsLiveData?.observe(viewLifecycleOwner, SubcategoryStateObserver(this))
        observeDataState()

        binding?.also {
            // When the activity-scoped view model already holds data, for example on return from
            // item details, the list is restored without a reload. An empty list hides the grid
            // and shows the empty image; null data starts a load.
            if (viewModel?.itemsLiveData?.value?.data != null) {
                if (!viewModel?.itemsLiveData?.value?.data.isNullOrEmpty()) {
                    it.recyclerView.visibility = View.VISIBLE
                    it.emptyImage.visibility = View.GONE
                } else {
                    it.recyclerView.visibility = View.GONE
                    it.emptyImage.visibility = View.VISIBLE
                }
            } else {
                viewModel?.loadItems(categoryId = categoryId)
            }
        }

    }

    // Scoped to the activity, one instance per category
    override fun getViewModel() = viewModel

    /**
     * Each read asks the activity's store for key "items:<id>"; categoryId 42 gives "items:42" and
     * the same instance on every call. It returns null while no activity is attached. The JvmName
     * keeps this getter from clashing with the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelValue") val viewModel: ItemsInCategoryViewModel?
        get() = getViewModel<ItemsInCategoryViewModel>("items:$categoryId")

    /** The activity's view model of this type kept under the key (one per category). */
    private inline fun <reified T : androidx.lifecycle.ViewModel> getViewModel(key: String): T? =
        activity?.let { androidx.lifecycle.ViewModelProvider(it.viewModelStore, getViewModelFactory()).get(key, T::class.java) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                // Keyed by the bare id, for example "42", so it is a different entry from
                // "items:42". Clearing lastSearchId and items makes the search screen start empty.
                val shopItemsViewModel = getViewModel<ShopItemsViewModel>(categoryId.toString())
                shopItemsViewModel?.lastSearchId = null
                shopItemsViewModel?.items?.value = null
                val bundle = Bundle()
                bundle.putString("categoryName", categoryName)
                bundle.putLong("categoryId", categoryId)
                findNavController().navigate(R.id.action_subcategory_to_search, bundle, null)
                return true
            }
            R.id.action_share -> {
                // If there is no activity, the tap is consumed and nothing is shared.
                when (Store.available(activity ?: return true)) {
                    Store.Huawei -> {
                        // Uses the view model's categoryId, which shadows the field; if there is
                        // no view model, the tap is consumed silently.
                        val categoryId = viewModel?.categoryId ?: return true
                        showMessageRes(R.string.generating_link)
                        AppLinking.newBuilder()
                            .setDeepLink(Uri.parse("https://www.store.example/?subcategory=$categoryId&subcategoryName=$categoryName"))
                            .setUriPrefix("https://links.store.example")
                            .setAndroidLinkInfo(AppLinking.AndroidLinkInfo.newBuilder("com.example.store").build())
                            .setIOSLinkInfo(AppLinking.IOSLinkInfo.newBuilder().setBundleId("com.example.store.ios").build())
                            .setSocialCardInfo(
                                    AppLinking.SocialCardInfo.newBuilder().setTitle(categoryName ?: "").build()
                            )
                            .buildShortEvreTo()
                            .addOnSuccessListener {
                                // The short URL is passed to the send chooser; the complete
                                // listener below hides the progress message after either success
                                // or failure.
                                shareText(it.shortUrl.toString())
                            }
                            .addOnFailureListener {
                                showErrorMessage(it)
                            }
                            .addOnCompleteListener {
                                hideMessage()
                            }
                    }
                    Store.Google -> {
                        // Same guard and flow as the AppLinking branch, built with Firebase
                        // Dynamic Links instead.
                        val categoryId = viewModel?.categoryId ?: return true
                        showMessageRes(R.string.generating_link)

                        Firebase.dynamicLinks.shortLinkAsync {
                            link =
                                    Uri.parse("https://www.store.example/?subcategory=$categoryId&subcategoryName=$categoryName")
                            domainUriPrefix = "https://links.store.example"
                            androidParameters("com.example.store") {
                                minimumVersion = 20500
                            }
                            iosParameters("com.example.store.ios") {
                                appStoreId = "YOUR_APP_STORE_ID"
                                minimumVersion = "4.9"
                            }

                            socialMetaTagParameters {
                                // A null category name becomes an empty title, so the preview card
                                // still builds.
                                title = categoryName ?: ""
                            }
                        }.addOnSuccessListener {
                            // Short link created
                            shareText(it.shortLink.toString())
                        }.addOnFailureListener {
                            showErrorMessage(it)
                        }.addOnCompleteListener {
                            hideMessage()
                        }
                    }
                    else -> {}
                }
                // Share always reports the item as handled, including when neither service is
                // available and nothing is shared.
                return true
            }
            else -> {
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
