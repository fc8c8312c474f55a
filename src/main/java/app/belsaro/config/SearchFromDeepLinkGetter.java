/*
 * Function returning the searchFromDeepLink flag of a ConfigSnapshot; INSTANCE is the one shared
 * copy.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFromDeepLinkGetter extends Lambda implements Function1 {
    public static final SearchFromDeepLinkGetter INSTANCE = new SearchFromDeepLinkGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        // Null input stops here with an exception; a non-snapshot argument has already failed the
        // cast above.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.searchFromDeepLink;
    }

    public SearchFromDeepLinkGetter() {
        super(1);
    }
}
