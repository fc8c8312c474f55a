/*
 * Builds link-bearing text for a TextView: each pair's string is located in the text and becomes a
 * clickable span that runs the pair's action. The TextView is then set up to route taps to those
 * spans. A second helper resolves a UiText against a Context and shows the result. Both helpers
 * set text through the analytics library's suppressing wrapper.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.model.UiText;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.List;

import textformat.DriversRemoteFactory;

public final class TextLinksKt {

    public static final void setClickableLinks(TextView textView, String text, List<? extends Pair<String, ? extends Function0<Unit>>> list) {
        SpannableString spannableString = new SpannableString(text);
        for (Pair<String, ? extends Function0<Unit>> pair : list) {
            String linkText = pair.getFirst();
            // A case-sensitive search finds only the first occurrence; text "Read terms" with link
            // "terms" gives start 5 and end 10, and a repeated link text maps to the same range.
            int start = StringsKt.indexOf(text, linkText, 0, false);
            int end = linkText.length() + start;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public final void onClick(View textView) {
                    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, textView);
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    pair.getSecond().invoke();
                }
            };
            try {
                // Text typed at either edge does not join the link.
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            catch (IndexOutOfBoundsException e) {
                // Reached when a link text is not found: start is -1, which setSpan rejects, so
                // that link is logged and skipped while the remaining pairs are still applied.
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Spannable String", message);
            }
        }
        // Without a link movement method the spans would not receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapped links show no highlight.
        textView.setHighlightColor(Color.TRANSPARENT);
        HeapInternal.suppress_android_widget_TextView_setText(textView, spannableString);
    }

    public static final void setFormattedText(TextView textView, Context context, UiText value) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        HeapInternal.suppress_android_widget_TextView_setText(textView, DriversRemoteFactory.resolve(context, value));
    }
}
