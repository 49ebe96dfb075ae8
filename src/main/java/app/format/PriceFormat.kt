package app.format

import android.widget.TextView
import java.text.DecimalFormat

/**
 * Shows an amount grouped by thousands with at most two decimals, followed by the currency text
 * ("1,234,567.5 LBP"); a missing amount leaves the view empty.
 */
fun TextView.bindPrice(amount: Double?, currency: String) {
    // No space is added before the currency. With " LBP", 1234.5 shows as "1,234.5 LBP".
    // Separators follow the default locale.
    text = if (amount == null) "" else DecimalFormat("##,###,##0.##").format(amount) + currency
}
