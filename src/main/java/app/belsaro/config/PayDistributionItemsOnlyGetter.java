/*
 * Reads payDistributionItemsOnly from a ConfigSnapshot through the shared INSTANCE, returning it
 * as a boxed Boolean.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayDistributionItemsOnlyGetter extends Lambda implements Function1 {
    public static final PayDistributionItemsOnlyGetter INSTANCE = new PayDistributionItemsOnlyGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The value may be null, so a test like Boolean.TRUE.equals(result) avoids a
        // NullPointerException from unboxing.
        return it.payDistributionItemsOnly;
    }

    public PayDistributionItemsOnlyGetter() {
        super(1);
    }
}
