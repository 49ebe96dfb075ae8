/*
 * Declares a table-level database API: inserts, updates and deletes take ContentValues rows and
 * optional where-clauses with separate argument arrays, while query hands its result to a callback
 * instead of returning it.
 */
package database

import android.content.ContentValues

interface DatabaseWrapper {

    /**
     * Every clause after table defaults to null, so callers name only the filters they need, and
     * the cursor reaches them only inside callback.
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        callback: (QueryCursor) -> Unit
    )

    fun insert(table: String, nullColumnHack: String?, values: ContentValues)

    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues)

    /**
     * update is the only call that returns anything, an Int; insert, insertOrThrow and delete
     * return Unit.
     */
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)
}
