/*
 * Returns the errorMap field of a given ConfigSnapshot through the single stateless INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMapGetter extends Lambda implements Function1 {
    public static final ErrorMapGetter INSTANCE = new ErrorMapGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The snapshot's own map is returned, not a copy, and it may be null.
        return it.errorMap;
    }

    public ErrorMapGetter() {
        super(1);
    }
}
