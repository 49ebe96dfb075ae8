package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The shop's HTML texts (descriptions, titles with markup) as styled text. */
fun String.toHtmlAsSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
