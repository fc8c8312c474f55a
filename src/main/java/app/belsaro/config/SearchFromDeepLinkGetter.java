package app.belsaro.config;

import j3.a0_2;

/**
 * Reads searchFromDeepLink from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class SearchFromDeepLinkGetter extends be0.l_2 implements ae0.l_2 {
    public static final SearchFromDeepLinkGetter INSTANCE = new SearchFromDeepLinkGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.searchFromDeepLink;
    }

    public SearchFromDeepLinkGetter() {
        super(1);
    }
}
