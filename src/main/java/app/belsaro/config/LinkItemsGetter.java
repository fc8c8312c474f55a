/*
 * Returns a ConfigSnapshot's linkItems array; the stateless function is shared as INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkItemsGetter extends Lambda implements Function1 {
    public static final LinkItemsGetter INSTANCE = new LinkItemsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // No copy is made, so the caller receives the snapshot's own array or null.
        return it.linkItems;
    }

    public LinkItemsGetter() {
        super(1);
    }
}
