/*
 * Renders a store listing page from a view model's page state. Depending on that state it shows a
 * loading view, an error view, or a filter bar above a two-column grid of store cards. The two
 * public entry points differ only in the selectionEnabled flag they pass to StoresPageContent,
 * which chooses between a single branch picker and a branch-plus-category picker. Picks flow back
 * through selectBranch and selectCategory, and the view model then publishes a new page state that
 * recomposes the screen with fresh selections and stores. Each picker opens its choices in a
 * dialog, whose open flag is a remembered boolean owned by that picker.
 */
package app.stores

import com.ixvadex.abc.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.components.ErrorView
import app.components.LoadingView
import app.components.drawablePainter
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store
import app.resource.Resource
import app.resource.ResourceStatus
import app.ui.AppSurface
import java.util.Locale

/**
 * Entry point with the single branch picker; its default category option is built with id 1L and
 * the all-stores texts.
 */
@Composable
fun StoresPageWithSelection(
    viewModel: StoresViewModel,
    onShow: () -> Unit,
    onHide: () -> Unit,
    onItemClick: (Store) -> Unit
) {
    StoresPageContent(
        selectionEnabled = true,
        viewModel = viewModel,
        onShow = onShow,
        onHide = onHide,
        onItemSelect = onItemClick
    )
}

/**
 * Entry point with both pickers; its default category option has a null id and the all-categories
 * texts.
 */
@Composable
fun StoresPageWithoutSelection(
    viewModel: StoresViewModel,
    onShow: () -> Unit,
    onHide: () -> Unit,
    onItemClick: (Store) -> Unit
) {
    StoresPageContent(
        selectionEnabled = false,
        viewModel = viewModel,
        onShow = onShow,
        onHide = onHide,
        onItemSelect = onItemClick
    )
}

@Composable
fun StoresPageContent(
    selectionEnabled: Boolean,
    viewModel: StoresViewModel,
    onShow: () -> Unit,
    onHide: () -> Unit,
    onItemSelect: (Store) -> Unit
) {
    // Seeding observeAsState with the current value avoids a null first frame; if there is still
    // no value, a LOADING resource is substituted so the loading view shows.
    val pageState = viewModel.pageStateHolder.observeAsState(viewModel.pageStateHolder.value).value
        ?: Resource(ResourceStatus.LOADING)
    Box {
        // Status ordinals 0 and 1 are loading states, 2 carries data, 3 and 4 are error states
        when (pageState.status.ordinal) {
            0, 1 -> LoadingView.Show(this)

            2 -> {
                // A data status whose data is null returns early, so the Box stays empty.
                val data = pageState.data ?: return
                // Keyed on the data object, so a new object from the view model replaces the held
                // value, while recompositions with the same object keep it.
                val state = remember(data) { mutableStateOf(data) }
                val defaultTitle = stringResource(R.string.stores_all_categories)
                val defaultDescription = stringResource(R.string.stores_by_branch)
                val selectionTitle = stringResource(R.string.stores_all_stores)
                val selectionDescription = stringResource(R.string.stores_by_category)
                // The strings are read outside the remember block because stringResource is
                // composable and cannot run inside the remember calculation lambda.
                val defaultOption = remember(selectionEnabled) {
                    if (selectionEnabled) {
                        LabelItem(selectionTitle, 1L).apply { description = selectionDescription }
                    } else {
                        LabelItem(defaultTitle, null).apply { description = defaultDescription }
                    }
                }
                // Branches are copied into a fresh list on every recomposition;
                // rememberUpdatedState only holds the latest copy.
                val items = rememberUpdatedState(state.value.branches.toMutableList())
                val optionList = state.value.categories.toMutableList()
                // The default option is placed at index 0 so it heads the category sheet; for
                // example, categories [A, B] become [default, A, B].
                optionList.add(0, defaultOption)
                val options = rememberUpdatedState(optionList)
                val selectedBranchId = state.value.selectedBranchId
                // The selected branch is re-resolved only when the mode or selectedBranchId
                // changes; an id that matches no branch yields null, which the picker shows as the
                // all-branches text.
                val selected = remember(selectionEnabled, selectedBranchId) {
                    items.value.firstOrNull { it.id == state.value.selectedBranchId }
                }
                val selectedCategoryId = state.value.selectedCategoryId
                // Because the default option comes first, a selectedCategoryId of null (without
                // selection) or 1L (with selection) resolves to it, even if a later category
                // shares that id.
                val selectedOption = remember(selectionEnabled, selectedCategoryId) {
                    options.value.firstOrNull { it.id == state.value.selectedCategoryId }
                }
                // The effect restarts only when showProgress changes, so onShow or onHide runs
                // once on first composition and once per later change.
                LaunchedEffect(state.value.showProgress) {
                    if (state.value.showProgress) {
                        onShow()
                    } else {
                        onHide()
                    }
                }
                val snackbarHostState = remember { SnackbarHostState() }
                // Keyed on the message, so repeating the same text shows no second snackbar. A
                // different message cancels this coroutine, and the snackbar it is still waiting
                // on is ended with it.
                LaunchedEffect(state.value.message) {
                    val message = state.value.message
                    if (message != null) {
                        snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
                    }
                }
                StoresContentLayout(
                    selectionEnabled = selectionEnabled,
                    items = items.value,
                    options = options.value,
                    selected = selected,
                    selectedOption = selectedOption,
                    onSelect = { viewModel.selectBranch(it) },
                    onOptionSelect = { viewModel.selectCategory(it.id, viewModel.filter.current) },
                    state = state.value.stores,
                    onStateChange = onItemSelect
                )
                // Declared after the layout inside the Box, so it draws on top of it, pinned to
                // the bottom edge.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }

            // An empty string is passed when the resource carries no message.
            3, 4 -> ErrorView.Show(pageState.message ?: "", pageState.code)
        }
    }
}

/**
 * A generic choice dialog. MediaItem and LabelItem rows show their name; any other type shows
 * empty text. A tap calls onSelect before onDismiss, so the caller hears the choice first and then
 * closes its open flag.
 */
@Composable
fun <T> StoresModalSheet(
    items: SnapshotStateList<T>,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Card {
            LazyColumn {
                items(items) { item ->
                    val name = when (item) {
                        is MediaItem -> item.name
                        is LabelItem -> item.name
                        else -> null
                    }
                    Text(
                        text = name.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSelect(item)
                                onDismiss()
                            }
                    )
                }
            }
        }
    }
}

/**
 * The picker bar takes its natural height, and weight(1f) gives the store area all remaining
 * height in the Column.
 */
@Composable
fun StoresContentLayout(
    selectionEnabled: Boolean,
    items: List<MediaItem>,
    options: List<LabelItem>,
    selected: MediaItem?,
    selectedOption: LabelItem?,
    onSelect: (MediaItem) -> Unit,
    onOptionSelect: (LabelItem) -> Unit,
    state: Resource<List<Store>>,
    onStateChange: (Store) -> Unit
) {
    AppSurface {
        Column {
            if (selectionEnabled) {
                StoresSelectionList(items, selected, onSelect)
            } else {
                StoresTwoSectionList(items, options, selected, selectedOption, onSelect, onOptionSelect)
            }
            // The same selections passed to the pickers feed the grid header text.
            StoresStateContent(selectionEnabled, state, selected, selectedOption, onStateChange, Modifier.weight(1f))
        }
    }
}

@Composable
fun StoresSelectionList(
    items: List<MediaItem>,
    selected: MediaItem?,
    onSelect: (MediaItem) -> Unit
) {
    // The remember key compares list contents, so the parent's fresh copy on each recomposition
    // makes a new state list only when the branches actually change.
    val stateItems = remember(items) { items.toMutableStateList() }
    val selectedItem = rememberUpdatedState(selected)
    // Keyed on the branch copy, so a change in branch content resets the flag and closes an open
    // sheet.
    val expanded = remember(stateItems) { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable { expanded.value = true }
                .padding(8.dp)
        ) {
            // Falls back to the all-branches text when no branch is selected.
            Text(
                text = selectedItem.value?.name ?: stringResource(R.string.stores_all_branches),
                modifier = Modifier.weight(1f)
            )
            Image(painter = drawablePainter(R.drawable.ic_dropdown_arrow), contentDescription = null)
        }
        // The search icon is only drawn dimmed at disabled alpha; it has no click handler.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
            Icon(Icons.Filled.Search, contentDescription = null)
        }
    }
    if (expanded.value) {
        // Picking a branch closes the sheet through onDismiss after onSelect runs.
        StoresModalSheet(stateItems, onSelect, onDismiss = { expanded.value = false })
    }
}

/**
 * The whole card area is clickable and passes the store back. Only the given painter is drawn, and
 * no field of the store is shown.
 */
@Composable
fun StoresPageScaffold(
    store: Store,
    painter: Painter,
    onClick: (Store) -> Unit,
    modifier: Modifier
) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.clickable { onClick(store) }) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Shows loading, error, or a two-column grid inside the given modifier's bounds; the header counts
 * and names the current selection.
 */
@Composable
fun StoresStateContent(
    expanded: Boolean,
    resource: Resource<List<Store>>,
    media: MediaItem?,
    label: LabelItem?,
    onClick: (Store) -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // Status ordinals 0 and 1 are loading states, 2 carries data, 3 and 4 are error states
        when (resource.status.ordinal) {
            0, 1 -> LoadingView.Show(this)

            2 -> {
                // Null data becomes an empty list, so the header then reads 0.
                val stores = rememberUpdatedState((resource.data ?: emptyList()).toMutableStateList())
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // maxLineSpan makes the header fill both columns of its row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // Passes the branch name as title and the category name as subtitle, so
                        // the category appears first in the header text.
                        StoresItemHeader(stores.value.size, media?.name, label?.name, Modifier.fillMaxWidth())
                    }
                    items(stores.value) { store ->
                        StoresPageScaffold(
                            store = store,
                            painter = rememberVectorPainter(Icons.Filled.Place),
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            3, 4 -> ErrorView.Show(resource.message ?: "", resource.code)
        }
    }
}

/**
 * Builds count, subtitle, the uppercased stores_in text and title, separated by spaces, with the
 * count in the accent color. For example, 12 with subtitle Food and title Central gives 12, Food,
 * the uppercased string, then Central; a missing name becomes "-".
 */
@Composable
fun StoresItemHeader(
    index: Int,
    title: String?,
    subtitle: String?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(R.color.accent_orange))) {
                append(index.toString())
            }
            append(" ")
            append(subtitle ?: "-")
            append(" ")
            // Locale.ENGLISH keeps the uppercasing the same on every device locale, for example
            // avoiding the Turkish dotted capital I.
            append(stringResource(R.string.stores_in).uppercase(Locale.ENGLISH))
            append(" ")
            append(title ?: "-")
        }
        Text(text = text, fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Two equal-width dropdowns, branches on the left and categories on the right, each opening its
 * own dialog.
 */
@Composable
fun StoresTwoSectionList(
    items: List<MediaItem>,
    options: List<LabelItem>,
    selected: MediaItem?,
    selectedOption: LabelItem?,
    onSelect: (MediaItem) -> Unit,
    onOptionSelect: (LabelItem) -> Unit
) {
    val stateItems = remember(items) { items.toMutableStateList() }
    // Like the branch copy, this is rebuilt only when the option contents change; the parent
    // rebuilds the options list, including the default option, on every recomposition.
    val stateOptions = remember(options) { options.toMutableStateList() }
    val selectedItem = rememberUpdatedState(selected)
    val selectedLabel = rememberUpdatedState(selectedOption)
    // Both open flags are keyed on the branch copy, so a change in branch content closes either
    // sheet.
    val itemsExpanded = remember(stateItems) { mutableStateOf(false) }
    val optionsExpanded = remember(stateItems) { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable { itemsExpanded.value = true }
                .padding(8.dp)
        ) {
            Text(
                text = selectedItem.value?.name ?: stringResource(R.string.stores_all_branches),
                modifier = Modifier.weight(1f)
            )
            Image(painter = drawablePainter(R.drawable.ic_dropdown_arrow), contentDescription = null)
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable { optionsExpanded.value = true }
                .padding(8.dp)
        ) {
            // Falls back to the all-categories text when no option is selected.
            Text(
                text = selectedLabel.value?.name ?: stringResource(R.string.stores_all_categories),
                modifier = Modifier.weight(1f)
            )
            Image(painter = drawablePainter(R.drawable.ic_dropdown_arrow), contentDescription = null)
        }
    }
    // The two flags are independent; each sheet closes itself through its own onDismiss after a
    // pick.
    if (itemsExpanded.value) {
        StoresModalSheet(stateItems, onSelect, onDismiss = { itemsExpanded.value = false })
    }
    if (optionsExpanded.value) {
        StoresModalSheet(stateOptions, onOptionSelect, onDismiss = { optionsExpanded.value = false })
    }
}
