/*
 * Builds a Spanned for a message followed by a bracketed repro-steps label, parsed as HTML.
 */
package instabug.repro;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.recyclerview.widget.StringBuilderHelpers;

import kotlin.text.StringsKt;

public final class ReproStepsHtml {

    public static Spanned buildReproStepsLink(String shortMessage, String reproStepsText) {
        Spanned spanned;
        String message = StringBuilderHelpers.start(shortMessage, " [", reproStepsText, "](", "#repro-steps-screen").append(")").toString();
        // Removes every case-sensitive occurrence of the anchor, so '...](#repro-steps-screen)'
        // ends as '...]()'.
        String htmlString = StringsKt.replace(message, "#repro-steps-screen", "", false);
        // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(htmlString);
        }
        return spanned;
    }
}
