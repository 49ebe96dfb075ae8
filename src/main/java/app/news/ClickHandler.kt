/*
 * Routes a view click to one screen action chosen by kind: opening an entry's video link, opening
 * a movie's Twitter link, validating a form, raising a shop item's quantity, dismissing a dialog,
 * or checking a balance. The clicked view argument is never read.
 */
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
 * type, or the cast throws ClassCastException. Any kind other than 0 to 5 (4 unused) treats target as
 * CheckBalanceFragment.
 */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val s = target as ABCLiveDetailsActivity
                   // NullPointerException and ActivityNotFoundException are both swallowed, so a
                   // missing link or no app able to view it leaves the click without effect.
                   if (s.entry.video != null) try {
                       val link = s.entry.video
                       s.startActivity(Intent(Intent.ACTION_VIEW,
                           if (link != null) Uri.parse(link) else null)) } catch (e: NullPointerException) {}
                   catch (e: ActivityNotFoundException) {} }
            1 -> { val s = target as MovieDetailsActivity
                   // aboutResponse may be null, in which case openWebsite receives null.
                   s.openWebsite(s.dataStore.aboutResponse?.twitter) }
            2 -> { val s = target as FormValidator
                   s.validate() }
            3 -> { val s = target as ShopItemDetailsFragment
                   val x = s.getViewModel()
                   // An unset quantity counts as 1, and the value rises by one only while it is
                   // below 99. Example: null becomes 2, 98 becomes 99, and 99 stays 99.
                   if (x != null) { val y = x.quantity; val v = (y.value as Int?) ?: 1; if (v < 99) y.value = v + 1 } }
            5 -> { (target as androidx.appcompat.app.AlertDialog).dismiss() }
            else -> { (target as CheckBalanceFragment).checkBalance() }
        }
    }
}
