package app.gift.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.shared.ui.DetailsClickListener
import app.shop.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Bottom sheet that asks for the payment currency: the USD button reports "usd" (ClickHandler kind 5),
 * the LBP button "lbp" (DetailsClickListener's last kind); either closes the sheet.
 */
class SheetDialog : BottomSheetDialogFragment() {

    /** Receives the chosen currency code. */
    var callback: ((String) -> Unit)? = null

    /** The same callback under the name the USD button reads it by. */
    val onCurrencySelected: ((String) -> Unit)? get() = callback

    /**
     * The view is built in code with no layout file: two buttons stacked vertically, made anew on
     * each onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(MaterialButton(context).apply {
                text = "USD"
                // Kind 5 selects ClickHandler's USD branch. The sheet itself is passed so the
                // handler can reach the callback and close it.
                setOnClickListener(ClickHandler(5, this@SheetDialog))
            })
            addView(MaterialButton(context).apply {
                text = "LBP"
                // Kind 7 selects DetailsClickListener's LBP branch.
                setOnClickListener(DetailsClickListener(7, this@SheetDialog))
            })
        }
    }
}
