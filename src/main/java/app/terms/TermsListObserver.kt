/*
 * Receives a new terms list and shows it by swapping a fresh TermsAdapter into the fragment's
 * second RecyclerView; when the binding or that view is null, the list is dropped.
 */
package app.terms

import androidx.recyclerview.widget.RecyclerView
import app.cinema.Notification2
import com.ixvadex.abc.features.terms.TermsFragment

class TermsListObserver(val fragment: TermsFragment) : (List<Notification2>) -> Unit {
    override fun invoke(items: List<Notification2>) {
        val b = fragment.binding
        if (b != null) {
            val termsRecyclerView: RecyclerView? = b.secondRecyclerView
            if (termsRecyclerView != null) {
                // Passing true removes the old adapter's views and recycles them instead of
                // reusing them.
                termsRecyclerView.swapAdapter(TermsAdapter(items), true)
            }
        }
    }
}
