/*
 * Runs one of six single-argument callbacks chosen by kind: undoing a like, routing after login by
 * profile state, dialing a number, refreshing the cart list, testing that a bundle lacks a key,
 * and by default reloading order history. Kind 8 returns a Boolean and the rest return Unit; a
 * target of the wrong type for its kind throws ClassCastException.
 */
package app.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.shop.ItemDiffCallback2
import com.ixvadex.abc.features.authentication.NewProfileActivity
import com.ixvadex.abc.features.history.OrdersHistoryFragment
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.life.ABCLiveDetailsActivity
import com.ixvadex.abc.features.login.EmployeeFormFragment
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.CartFragment
import kotlin.jvm.internal.Lambda

class DispatchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> { val s = target as ABCLiveDetailsActivity
                   s.entry.isLiked = false; s.entry.numberOfLikes--
                   s.binding?.let { s.updateViews(it) }
                   return Unit }
            1 -> { val s = target as EmployeeFormFragment
                   // The checks run in order. No login response or profile closes the activity, a
                   // null or empty first name opens NewProfileActivity marked as missing info, and
                   // anything else opens MainActivity. The current activity is finished in each
                   // case if it is still attached.
                   val profile = s.dataStore.loginResponse?.profile
                   when {
                       profile == null -> s.activity?.finish()
                       profile.firstName.isNullOrEmpty() -> { s.startActivity(Intent(s.activity, NewProfileActivity::class.java).apply { putExtra("key_from_card", false); putExtra("key_has_missing_info", true) }); s.activity?.finish() }
                       else -> { s.startActivity(Intent(s.activity, MainActivity::class.java)); s.activity?.finish() }
                   }
                   return Unit }
            2 -> { val number = p as String
                   val s = target as MovieDetailsActivity
                   val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                   // With no dialer app, ActivityNotFoundException is swallowed and the tap does
                   // nothing.
                   try { s.startActivity(intent) } catch (e: ActivityNotFoundException) {}
                   return Unit }
            // calculateDiff runs while the adapter still holds the old items, and the new copy is
            // assigned before dispatchUpdatesTo, so the adapter's data matches the change
            // notifications it receives. The cast checks only that p is a List, and nothing runs
            // while the binding is null.
            3 -> { val items = p as List<app.model.CartItem>
                   val s = target as CartFragment
                   s.binding?.let { b ->
                       s.getCartAdapter().let { a ->
                           androidx.recyclerview.widget.DiffUtil.calculateDiff(ItemDiffCallback2(a, items)).also {
                               a.items = items.toMutableList()
                               it.dispatchUpdatesTo(a) }
                           if (items.isEmpty()) { b.content.visibility = View.INVISIBLE; b.emptyView.visibility = View.VISIBLE }
                           else { b.content.visibility = View.VISIBLE; b.emptyView.visibility = View.INVISIBLE } }
                   }
                   return Unit }
            8 -> { val k = p as String
                   // Negated, so true means the bundle lacks the key.
                   return !(target as Bundle).containsKey(k) }
        }
        // Any kind other than 0 to 3 or 8 reloads orders, and a null view model makes this a
        // no-op.
        val f = target as OrdersHistoryFragment
        f.getViewModel()?.fetchOrders(); return Unit
    }
}
