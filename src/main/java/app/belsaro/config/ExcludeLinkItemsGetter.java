package app.belsaro.config;

import j3.a0_2;

/**
 * Reads excludeLinkItems from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class ExcludeLinkItemsGetter extends be0.l_2 implements ae0.l_2 {
    public static final ExcludeLinkItemsGetter INSTANCE = new ExcludeLinkItemsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.excludeLinkItems;
    }

    public ExcludeLinkItemsGetter() {
        super(1);
    }
}
