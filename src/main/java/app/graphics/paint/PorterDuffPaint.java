/*
 * Paint subclass that can be built with a Porter-Duff transfer mode already set, and that ignores
 * text locale changes.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {}

    public PorterDuffPaint(int flags) {
        super(flags);
    }

    public PorterDuffPaint(@NonNull final PorterDuff.Mode mode) {
        // The mode is wrapped in a new PorterDuffXfermode and applied once, while the flags keep
        // Paint's defaults.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(int flags, @NonNull final PorterDuff.Mode mode) {
        // the given flags are passed on to Paint
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * On API 24 and above, setting text locales on this paint has no effect, so text keeps its
     * existing locales.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.N)
    public final void setTextLocales(@NonNull final LocaleList locales) {
        // Nop
    }
}
