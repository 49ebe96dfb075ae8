/*
 * Bundles several one-argument callbacks in one class. The kind passed at construction picks a
 * branch in invoke, and captured supplies that branch's receiver or data, cast on use. A
 * mismatched pair therefore fails with ClassCastException only when invoked. The offset and
 * bundle-key branches return values; the dialog, semantics, favorites-list and favorite-toggle
 * branches return Unit.
 */
package app.launch.bindings

import com.ixvadex.abc.R
import android.os.Bundle
import android.widget.ImageView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.RecyclerView
import app.model.ShopItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.features.favorites.FavoritesFragment
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.launch.SplashActivity
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/** One-argument function shared by several call sites; [kind] selects the body. */
class MultiLambda(private val kind: Int, private val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Defaults to the semantics branch labelled "Back".
     */
    constructor() : this(1, "Back")

    override fun invoke(value: Any?): Any? {
        // Only kinds 0, 1, 2, 4 and 7 have their own branches; any other kind, such as 3 or 8,
        // reaches the favorite-toggle branch and casts captured to HomeFragment.
        when (kind) {
            // Hides the progress bar and shows the session-expired dialog; the "later" button has
            // no listener, so it only dismisses.
            0 -> { (captured as SplashActivity).binding.progressBar.setVisibility(4)
                captured.binding.progressBar.setVisibility(4)
                val builder = MaterialAlertDialogBuilder(captured)
                builder.setTitle(R.string.session_expired_title)
                builder.setMessage(R.string.session_expired_message)
                builder.setPositiveButton(
                    R.string.session_expired_login,
                    DialogClickListener(0, captured)
                )
                builder.setNegativeButton(R.string.session_expired_later, null)
                builder.setCancelable(false)
                builder.setOnCancelListener(DialogDismissListener(0, captured))
                builder.show()
                    return Unit }
            1 -> { val semantics = value as SemanticsPropertyReceiver
                semantics.contentDescription = captured as String
                semantics.role = Role.Image
                    return Unit }
            2 -> { value as Density
                @Suppress("UNCHECKED_CAST") val offset = (captured as () -> Float)()
                    return IntOffset(offset.roundToInt(), 0) }
            4 -> { val k = value as String
                    return !(captured as Bundle).containsKey(k) }
            7 -> { @Suppress("UNCHECKED_CAST") val list = value as List<ShopItem>
                val binding = ((captured as FavoritesFragment).binding ?: return Unit)
                // A null binding has already returned, so the list never reaches the adapter in
                // that case.
                captured.adapter.value.submitList(list)
                val isEmpty = list.isEmpty()
                val emptyView = binding.primaryView as ImageView
                val listView = binding.secondaryView as RecyclerView
                // An empty list shows the image and removes the RecyclerView from layout (8 is
                // GONE); a non-empty list reverses this.
                emptyView.setVisibility(if (isEmpty) 0 else 8)
                listView.setVisibility(if (isEmpty) 8 else 0)
                    return Unit }
            else -> { @Suppress("UNCHECKED_CAST") val pair = value as Pair<ShopItem, Boolean>
                val cardAdapter = (captured as HomeFragment).cardAdapter
                if (cardAdapter != null) {
                    val item: ShopItem = pair.first
                    val isFavorite: Boolean = pair.second
                    // A null products list counts as a miss: the elvis yields -1 and no row
                    // changes. The !! below runs only after a match on a non-null list.
                    val index = cardAdapter.products?.indexOfFirst { it.id == item.id } ?: -1
                    if (index != -1) {
                        cardAdapter.products!![index].isFavorite = isFavorite
                        cardAdapter.notifyItemChanged(index)
                    }
                }
                    return Unit}
        }
    }
}
