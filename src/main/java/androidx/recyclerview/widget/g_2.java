package androidx.recyclerview.widget;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks the callers share (outlined by the build): three parameters checked in turn.
 */
public final class g_2 {
    private g_2() {
    }

    /** checkNotNullParameter on each of the three values, under its name. */
    public static void e(Object a, String aName, Object b, String bName, Object c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }
}
