package textformat

import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import text.ScreenTracker

/** A string resource formatted with its arguments, its HTML markup turned into spans. */
fun Resources.getSpannedString(id: Int, vararg args: Any): Spanned =
    ScreenTracker.getSpannedString(this, id, *args)

/** The plural resource for quantity, formatted with its arguments, its HTML markup turned into spans. */
fun Resources.getSpannedQuantityString(id: Int, quantity: Int, vararg args: Any): Spanned =
    HtmlCompat.fromHtml(getQuantityString(id, quantity, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)
