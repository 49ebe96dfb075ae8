package text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * A tappable stretch of a message: the text between a pair of `*` marks in it (the marks are
 * dropped), drawn in [clickableTextColor] over [clickableForegroundColor], running [callback].
 */
class ClickableTextPart(
    val callback: () -> Unit,
    val clickableForegroundColor: Int,
    val clickableTextColor: Int,
)

/** The message with its parts: the n-th `*…*` stretch of the text gets the n-th part. */
class ClickableText(val text: String, val parts: List<ClickableTextPart>)

infix fun String.withClickableParts(parts: List<ClickableTextPart>) = ClickableText(this, parts)

infix fun ClickableText.applyTo(view: TextView) {
    val plain = StringBuilder()
    val ranges = mutableListOf<IntRange>()
    var start = -1
    for (c in text) {
        if (c == '*') {
            if (start < 0) start = plain.length else { ranges += start until plain.length; start = -1 }
        } else plain.append(c)
    }
    val spannable = SpannableString(plain)
    ranges.zip(parts).forEach { (range, part) ->
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = part.callback()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = part.clickableTextColor
                ds.bgColor = part.clickableForegroundColor
            }
        }, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = spannable
    view.movementMethod = LinkMovementMethod.getInstance()
}
