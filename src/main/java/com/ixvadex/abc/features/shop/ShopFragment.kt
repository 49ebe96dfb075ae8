/*
 * Shows the shop's category list and leads to product search. Categories come from an
 * activity-scoped ShopCategoriesViewModel: onCreate clears any earlier list, and onActivityCreated
 * observes it with TabsListHandler and then requests loading. The search menu item resets the
 * ShopItemsViewModel instance that the search screen will use, then navigates there with no
 * category.
 */
package com.ixvadex.abc.features.shop

import app.launch.bindings.ViewClickListener
import app.shop.ShopCategoriesViewModel
import app.shop.ShopItemsViewModel
import app.shop.TabsListHandler
import auth.AuthResult
import app.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixvadex.abc.R as UIR
import app.ui.binding.CardConstraintBinding
import viewmodel.observe

class ShopFragment : BaseFragment<ShopCategoriesViewModel>() {

    override fun getViewModel() = viewModel

    /**
     * Fetched from the activity's store on each access under the default key, so it outlives this
     * fragment; it is null when the fragment is detached.
     */
    @get:JvmName("viewModelValue") val viewModel: ShopCategoriesViewModel?
        get() {
            val activity = activity ?: return null
            return ViewModelProvider(activity.viewModelStore, viewModelFactory)
                    .get(ShopCategoriesViewModel::class.java)
        }

    var binding: CardConstraintBinding? = null

    override fun onSettingsLoaded(authResult: AuthResult?) {
        if (!isVisible) return
        if (authResult?.loggedIn != true) {
            findNavController().popBackStack(UIR.id.loginFragment, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The view model outlives the fragment, so the list is cleared here. The observer
        // registered in onActivityCreated then starts from null instead of an earlier visit's
        // list.
        viewModel?.categories?.value = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(UIR.menu.shop, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            UIR.id.search -> {
                val searchViewModel = activity?.let {
                    // The key null.toString() is the string "null", the same key the search screen
                    // derives from a category id of -1.
                    ViewModelProvider(it.viewModelStore, viewModelFactory)
                            .get(null.toString(), ShopItemsViewModel::class.java)
                }
                // Resets the shared search view model so the search screen starts empty instead of
                // showing the last results; the search screen keys it by category id, here none
                // (-1, read as null).
                searchViewModel?.lastSearchId = null
                searchViewModel?.items?.value = null

                val navController = findNavController()
                // Navigates only while this screen is current, so repeated taps cannot fire the
                // action from another destination. The menu item is consumed either way.
                if (navController.currentDestination?.id == UIR.id.categoryFragment) {
                    val args = Bundle()
                    // A null category name makes the search screen fall back to its default
                    // products title.
                    args.putString("categoryName", null)
                    args.putLong("categoryId", -1)

                    navController.navigate(UIR.id.action_shopFragment_to_searchShopItemsFragment, args, null)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardConstraintBinding.inflate(inflater, container, false)

        val context = inflater.context
        return wrapWithLoadingLayout(context, binding!!.root, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        enableLoading()

        observe(this, viewModel?.categories, TabsListHandler(this))

        observeDataState()

        viewModel?.loadCategories(false)

        binding?.firstView?.setOnClickListener(ViewClickListener(2, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding belongs to the view, which can be destroyed while the fragment lives on.
        binding = null
    }
}
