/*
 * Maps a ConfigSnapshot to its secondCircleLoadingCoefficient, a boxed Float, through the
 * stateless singleton INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondCircleLoadingCoefficientGetter extends Lambda implements Function1 {
    public static final SecondCircleLoadingCoefficientGetter INSTANCE = new SecondCircleLoadingCoefficientGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns the Float unchanged, or null when the snapshot was built without one; no default
        // is applied here.
        return it.secondCircleLoadingCoefficient;
    }

    public SecondCircleLoadingCoefficientGetter() {
        super(1);
    }
}
