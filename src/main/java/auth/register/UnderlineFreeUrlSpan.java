/*
 * URL span that keeps the standard link styling but draws the link text without an underline.
 */
package auth.register;

import android.text.TextPaint;
import android.text.style.URLSpan;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineFreeUrlSpan extends URLSpan {
    public UnderlineFreeUrlSpan(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Must come after the super call, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
