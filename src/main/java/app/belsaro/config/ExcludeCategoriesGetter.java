/*
 * Function mapping a ConfigSnapshot to its excludeCategories array, shared through the singleton
 * INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExcludeCategoriesGetter extends Lambda implements Function1 {
    public static final ExcludeCategoriesGetter INSTANCE = new ExcludeCategoriesGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // Hands back the snapshot's array itself, so element writes by a caller change the
        // snapshot too; null passes through unchanged.
        return it.excludeCategories;
    }

    public ExcludeCategoriesGetter() {
        super(1);
    }
}
