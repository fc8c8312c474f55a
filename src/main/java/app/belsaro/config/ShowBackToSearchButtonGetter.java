/*
 * Reads showBackToSearchButton, not the separate showBackToSearchButtonFlag field, from a
 * ConfigSnapshot through the shared INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowBackToSearchButtonGetter extends Lambda implements Function1 {
    public static final ShowBackToSearchButtonGetter INSTANCE = new ShowBackToSearchButtonGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The result is a boxed Boolean and can be null.
        return it.showBackToSearchButton;
    }

    public ShowBackToSearchButtonGetter() {
        super(1);
    }
}
