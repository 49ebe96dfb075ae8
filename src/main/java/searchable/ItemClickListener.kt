package searchable

import android.view.View
import android.widget.AdapterView
import com.ixvadex.abc.ui.searchablespinner.SearchableSpinnerDialog

/**
 * A tap on an entry of the searchable spinner's dialog hands the entry to the dialog's listener
 * and closes the dialog.
 */
class ItemClickListener(private val dialog: SearchableSpinnerDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as SearchableItem
        dialog.itemListener?.onItemSelected(item)
        dialog.dismiss()
    }
}
