/*
 * Reformats an EditText's digits with grouping separators as the user types: onTextChanged parses
 * the text with commas stripped, and afterTextChanged writes it back formatted with the cursor at
 * the end.
 */
package app.gift.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

class ThousandsSeparatorWatcher(private val editText: EditText) : TextWatcher {
    /**
     * For example, 1234567 formats as 1,234,567 when the grouping symbol is a comma.
     */
    private val formatter = DecimalFormat("#,###,##0")
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or non-numeric text gives null, which leaves the field untouched.
        amount = s?.toString()?.replace(",", "")?.toLongOrNull()
    }

    override fun afterTextChanged(s: Editable?) {
        // setText triggers this watcher again; the flag stops that nested call from reformatting.
        if (isFormatting) return
        isFormatting = true
        amount?.let {
            formatter.format(it).also { formatted ->
                editText.setText(formatted)
                editText.setSelection(formatted.length)
            }
        }
        isFormatting = false
    }

    private var amount: Long? = null
    private var isFormatting = false
}
