/*
 * Runs one of eleven single-argument callbacks chosen by kind, casting target and p per branch, so
 * a kind paired with the wrong target type throws ClassCastException. The branches undo a like on
 * an entry, route a signed-in employee to the next screen, dial a phone number, refresh the cart
 * list and answer key and traversal checks for their callers. Kinds 5, 7, 8 and 9 return values
 * and the rest return Unit; any kind outside 0 to 9 reloads the order history.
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
import kotlin.jvm.internal.Ref

class DispatchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> { val s = target as ABCLiveDetailsActivity
                   // Reverses the like branch of CallbackLambda: it clears the flag, lowers the
                   // count by one without checking the earlier state, and redraws only when the
                   // binding exists.
                   s.entry.isLiked = false; s.entry.likesCount--
                   s.binding?.let { s.showEntry(it) }
                   return Unit }
            1 -> { val s = target as EmployeeFormFragment
                   val profile = s.getSession().profile
                   // The checks run in order: a missing profile closes the screen, an incomplete
                   // profile opens NewProfileActivity flagged as not from card and with missing
                   // info, and only a complete one opens MainActivity. Each path finishes the
                   // activity when one is still attached.
                   when {
                       profile == null -> s.activity?.finish()
                       !s.profileHelper.isComplete(profile.details) -> { s.startActivity(Intent(s.activity, NewProfileActivity::class.java).apply { putExtra("key_from_card", false); putExtra("key_has_missing_info", true) }); s.activity?.finish() }
                       else -> { s.startActivity(Intent(s.activity, MainActivity::class.java)); s.activity?.finish() }
                   }
                   return Unit }
            2 -> { val number = p as String
                   val s = target as MovieDetailsActivity
                   val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                   // A device with no app able to dial throws ActivityNotFoundException, which is
                   // swallowed so the tap has no effect.
                   try { s.startActivity(intent) } catch (e: ActivityNotFoundException) {}
                   return Unit }
            // The diff callback is given the adapter while it still holds the old items, and the
            // new list is assigned only afterwards, before the result is applied. An empty list
            // swaps in the empty view, and nothing happens while the binding is null.
            3 -> { val items = p as List<*>
                   val s = target as CartFragment
                   s.binding?.let { b ->
                       s.getCartAdapter().let { a ->
                           androidx.recyclerview.widget.p_2.a(ItemDiffCallback2(a, items)).also {
                               a.items = le.t_2.Q(items as Collection<*>)
                               it.a(androidx.recyclerview.widget.b_2(a)) }
                           if (items.isEmpty()) { b.content.visibility = View.INVISIBLE; b.emptyView.visibility = View.VISIBLE }
                           else { b.content.visibility = View.VISIBLE; b.emptyView.visibility = View.INVISIBLE } }
                   }
                   return Unit }
            4 -> { val change = p as w0.s_2
                   (target as K.v_2).c(w0.l_2.g(change, false))
                   change.a()
                   return Unit }
            // Rebuilds the argument with its first field set to null and the other four copied,
            // then returns the value of what target produces for it.
            5 -> { val t = p as O0.t_2
                   return (target as O0.e_2).b(
                       O0.t_2(null, t.b, t.c, t.d, t.e))
                       .value }
            6 -> { val x = p as Ue.a_2
                   x.b = emptyList(); return Unit }
            7 -> { val dest = p as e2.y_2
                   // Negated, so true means the key is absent.
                   return !(target as e2.k).l.containsKey(dest.h) }
            8 -> { val k = p as String
                   return !(target as Bundle).containsKey(k) }
            // A node without q is passed over. A node with q overwrites ref, and when p is also
            // set its subtree is skipped, so each later q node visited replaces the earlier one.
            9 -> { val c = p as w0.n_2
                   val v = when {
                       !c.q -> C0.H0_2.ContinueTraversal
                       else -> { @Suppress("UNCHECKED_CAST") (target as Ref.ObjectRef<Any?>).element = c
                                 if (c.p) C0.H0_2.SkipSubtreeAndContinueTraversal
                                 else C0.H0_2.ContinueTraversal } }
                   return v }
        }
        // Any kind outside 0 to 9 reloads orders, and a null view model makes this a no-op.
        val f = target as OrdersHistoryFragment
        f.getViewModel()?.fetchOrders(); return Unit
    }
}
