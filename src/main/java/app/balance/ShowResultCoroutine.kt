/*
 * Applies a balance update to the fragment's book and views, then, if still attached to an
 * activity, shows an alert saying whether new cards were found.
 */
package app.balance

import com.ixvadex.abc.R

class ShowResultCoroutine(private val fragment: MyBalanceFragment)
{
    suspend operator fun invoke(value: BalanceUpdate)
    {
        fragment.book = value.book
        fragment.binding?.let {
            fragment.bindActionButton(it)
            fragment.bindBalance(it, false)
        }
        val context = fragment.activity
        if (context != null)
        {
            val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0)
            // Null or empty cards both pick the no-new-card message.
            dialog.setMessage(if (!value.cards.isNullOrEmpty()) R.string.new_card_found
                     else R.string.no_new_card_found)
            dialog.setPositiveButton(R.string.ok, null)
            dialog.show()
        }
    }
}
