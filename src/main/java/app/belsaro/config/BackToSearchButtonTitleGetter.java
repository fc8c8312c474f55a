/*
 * Single-argument function that reads backToSearchButtonTitle from a ConfigSnapshot; the shared
 * INSTANCE can be passed wherever a Function1 over snapshots is expected.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackToSearchButtonTitleGetter extends Lambda implements Function1 {
    public static final BackToSearchButtonTitleGetter INSTANCE = new BackToSearchButtonTitleGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.backToSearchButtonTitle;
    }

    public BackToSearchButtonTitleGetter() {
        // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
        super(1);
    }
}
