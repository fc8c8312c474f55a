/*
 * Returns the boxed timeout1 of a ConfigSnapshot through the singleton INSTANCE of this
 * one-argument function.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Timeout1Getter extends Lambda implements Function1 {
    public static final Timeout1Getter INSTANCE = new Timeout1Getter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // May be null; the Integer is returned without any range check.
        return it.timeout1;
    }

    public Timeout1Getter() {
        super(1);
    }
}
