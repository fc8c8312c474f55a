package auth.register;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Link span that keeps the link styling but drops the underline.
 */
public final class UnderlineFreeUrlSpan extends URLSpan {
    public UnderlineFreeUrlSpan(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        j3.a0_2.e(ds, "ds");
        // Underline is cleared after the base styling, because the base call sets it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
