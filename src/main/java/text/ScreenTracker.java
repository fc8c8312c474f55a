package text;

import android.content.res.Resources;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Text helpers: a formatted string resource whose HTML markup becomes spans. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static Spanned getSpannedString(Resources resources, int id, Object... args) {
        return HtmlCompat.fromHtml(resources.getString(id, args), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
