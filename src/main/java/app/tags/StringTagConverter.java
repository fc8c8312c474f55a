package app.tags;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between a6.b_2 tag values and plain Strings.
 */
public final class StringTagConverter implements a6.a_2 {

    @Override
    public final Object a(a6.b_2 value) {
        return value.a.toString();
    }

    @Override
    public final a6.b_2 b(Object obj) {
        // Any non-String argument throws ClassCastException here.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        return a6.b_2.a(str);
    }
}
