/*
 * Function that yields the boxed firstCircleLoadingSeconds value of a ConfigSnapshot, reused
 * through the singleton INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstCircleLoadingSecondsGetter extends Lambda implements Function1 {
    public static final FirstCircleLoadingSecondsGetter INSTANCE = new FirstCircleLoadingSecondsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The result is an Integer that may be null; unboxing it without a check throws
        // NullPointerException.
        return it.firstCircleLoadingSeconds;
    }

    public FirstCircleLoadingSecondsGetter() {
        super(1);
    }
}
