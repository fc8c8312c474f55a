/*
 * Per-item transform for joining detail text lists. It strips only leading and trailing space
 * characters, and a null item throws; the shared INSTANCE is reused for every join.
 */
package app.aldenex;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DetailTextTrimmer extends Lambda implements Function1 {
    public static final DetailTextTrimmer INSTANCE = new DetailTextTrimmer();

    public DetailTextTrimmer() {
        super(1);
    }

    @Override
    public final Object invoke(Object s) {
        String string = (String) s;
        Intrinsics.checkNotNullParameter(string, "s");
        return StringsKt.trim(string, ' ');
    }
}
