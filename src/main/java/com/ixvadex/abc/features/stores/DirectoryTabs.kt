package com.ixvadex.abc.features.stores

import androidx.compose.runtime.Composable
import app.stores.StoresCallbacks
import app.stores.ToggleButtonsContent

/** The Stores / Restaurants switch above the directory's pages. */
@Composable
fun DirectoryTabs(selectedIndex: Int, onStoresSelected: () -> Unit, onRestaurantsSelected: () -> Unit) =
    ToggleButtonsContent(selectedIndex, onStoresSelected, onRestaurantsSelected)

/** The switch as the directory first shows it, on the page the pager is at. */
@Composable
fun DirectoryFragment.DirectoryContent() =
    DirectoryTabs(binding?.viewPager?.currentItem ?: 0, ::onStoresSelected, StoresCallbacks(this))
