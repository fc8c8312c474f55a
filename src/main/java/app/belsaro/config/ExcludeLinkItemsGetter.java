/*
 * Extracts excludeLinkItems from a ConfigSnapshot; callers use the stateless INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExcludeLinkItemsGetter extends Lambda implements Function1 {
    public static final ExcludeLinkItemsGetter INSTANCE = new ExcludeLinkItemsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The returned array is the one the snapshot holds, so element writes by a caller show up
        // in the snapshot.
        return it.excludeLinkItems;
    }

    public ExcludeLinkItemsGetter() {
        super(1);
    }
}
