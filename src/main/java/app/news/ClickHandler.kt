package app.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.validation.FormValidator
import com.ixvadex.abc.features.balance.CheckBalanceFragment
import com.ixvadex.abc.features.life.ABCLiveDetailsActivity
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment

/**
 * One listener type serves several screens; kind picks the branch and target must be the matching
 * type, or the cast throws ClassCastException. Any kind other than 0 to 5 treats target as
 * CheckBalanceFragment.
 */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val s = target as ABCLiveDetailsActivity
                   if (s.entry.link != null) try {
                       val link = s.entry.link
                       s.startActivity(Intent(Intent.ACTION_VIEW,
                           if (link != null) Uri.parse(link) else null)) } catch (e: NullPointerException) {}
                   catch (e: ActivityNotFoundException) {} }
            1 -> { val s = target as MovieDetailsActivity
                   s.loadData(s.requestId) }
            2 -> { val s = target as FormValidator
                   s.validate() }
            3 -> { val s = target as ShopItemDetailsFragment
                   val x = s.getViewModel()
                   // Quantity starts at 1 when unset and grows by one per tap, stopping at 99; for
                   // example, a value of 98 becomes 99 and the next tap is ignored.
                   if (x != null) { val y = x.quantity; val v = (y.d() as Int?) ?: 1; if (v < 99) y.i(v + 1) } }
            4 -> { val s = target as com.google.android.material.datepicker.r_2
                   s.A.setEnabled(s.W().r0()); s.y.toggle()
                   s.n = if (s.n == 1) 0 else 1; s.a0(s.y); s.Z() }
            5 -> { (target as androidx.appcompat.app.b_2).dismiss() }
            else -> { (target as CheckBalanceFragment).checkBalance() }
        }
    }
}
