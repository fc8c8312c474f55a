/*
 * Function reading timeout2 from a ConfigSnapshot, shared as INSTANCE because it keeps no state.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Timeout2Getter extends Lambda implements Function1 {
    public static final Timeout2Getter INSTANCE = new Timeout2Getter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The boxed value is returned as stored, with no default or range check.
        return it.timeout2;
    }

    public Timeout2Getter() {
        super(1);
    }
}
