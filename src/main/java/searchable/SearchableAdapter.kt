package searchable

import android.content.Context
import android.widget.ArrayAdapter

/**
 * List adapter of the searchable spinner's dialog; its filter keeps the entries whose text starts
 * with the typed query.
 */
class SearchableAdapter<T>(context: Context, items: MutableList<T>) :
    ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items)
