/*
 * Shows the user's favorite shop items in a two-column grid and lets them open an item's details
 * or remove it. The view binding is created in onCreateView, connected to the grid layout and
 * adapter in onActivityCreated, and cleared in onDestroyView. The favorites list is observed from
 * FavoritesViewModel and submitted to the adapter; loadFavorites runs only after the observers are
 * registered. If settings arrive showing the user is not logged in while the fragment is visible,
 * navigation pops back to the login destination.
 */
package com.ixvadex.abc.features.favorites

import com.ixvadex.abc.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthResult
import app.ui.base.BaseFragment
import app.ui.binding.SeekBarListBinding
import app.model.ShopItemDTO
import favorites.ActionFavoritesToShopItemDetails
import favorites.FavoritesAdapter
import favorites.FavoritesViewModel
import favorites.NoOpItemAction
import app.navigation.NavHelper
import viewmodel.observe
import viewmodel.observeEvent

class FavoritesFragment : BaseFragment<FavoritesViewModel>() {
    var binding: SeekBarListBinding? = null
    override fun getViewModel() = viewModel

    /**
     * Each read builds a new ViewModelProvider on the activity's store, so the fragment gets the
     * activity-scoped instance; it is null while no activity is attached.
     */
    @get:JvmName("viewModelValue") val viewModel: FavoritesViewModel?
        get() = activity?.let { ViewModelProvider(it.viewModelStore, viewModelFactory)[FavoritesViewModel::class] }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            (secondaryView as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 2)
            (secondaryView as RecyclerView).adapter = adapter.value
        }

        observe(viewModel?.favorites) { adapter.value.submitList(it) }
        observeEvent(viewModel?.favoriteResult, NoOpItemAction)
        observeDataState()
        viewModel?.loadFavorites()
    }

    override fun onSettingsLoaded(settings: AuthResult?) {
        // A null settings value also counts as logged out; popping with inclusive false keeps the
        // login destination on the stack.
        if (isVisible && settings?.loggedIn != true) {
            NavHelper.findNavController(this).popBackStack(R.id.loginFragment, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SeekBarListBinding.inflate(inflater, container, false)
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated
     * after the binding is cleared.
     */
    val adapter = lazy { FavoritesAdapter(::onClickItem, ::onRemoveFavorite) }

    private fun onClickItem(shopItem: ShopItemDTO) = with(NavHelper.findNavController(this)) {
        navigate(ActionFavoritesToShopItemDetails(shopItem.sku))
    }

    private fun onRemoveFavorite(shopItem: ShopItemDTO) {
        viewModel?.removeFavorite(shopItem)
    }
}
