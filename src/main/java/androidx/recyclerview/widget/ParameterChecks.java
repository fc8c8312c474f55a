package androidx.recyclerview.widget;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks the callers share (outlined by the build): three parameters checked in turn.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** checkNotNullParameter on each of the three values, under its name. */
    public static void checkNotNull(Object a, String aName, Object b, String bName, Object c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }
}
