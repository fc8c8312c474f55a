@file:JvmName("SpanUtils")

package spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan

/** Shows the first occurrence of part in bold; a part that does not occur changes nothing. */
fun SpannableString.setBoldText(part: String?) {
    val start = if (part.isNullOrEmpty()) -1 else indexOf(part)
    if (start < 0) return
    setSpan(StyleSpan(Typeface.BOLD), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes the first occurrence of part a link that runs span; a part that does not occur changes nothing. */
fun SpannableString.setLinkText(part: String?, span: ClickableSpan) {
    val start = if (part.isNullOrEmpty()) -1 else indexOf(part)
    if (start < 0) return
    setSpan(span, start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The text with the link text appended after a space, so that setLinkText can find it. */
fun combine(text: String, linkText: String?): String =
        if (linkText.isNullOrEmpty()) text else "$text $linkText"

/** Sets [span] over [range] ([start, end]); a range that is not two indices inside the text sets nothing. */
fun android.text.Spannable.setSpanInRange(range: List<Int>?, span: Any) {
    if (range == null || range.size != 2 || range[0] < 0 || range[1] > length || range[0] >= range[1]) return
    setSpan(span, range[0], range[1], android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
