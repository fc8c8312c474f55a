/*
 * Extracts the showCategories flag of a ConfigSnapshot; every caller can share INSTANCE since
 * nothing is stored.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCategoriesGetter extends Lambda implements Function1 {
    public static final ShowCategoriesGetter INSTANCE = new ShowCategoriesGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.showCategories;
    }

    public ShowCategoriesGetter() {
        // Passes arity 1 to the Kotlin Lambda base, matching invoke's single parameter.
        super(1);
    }
}
