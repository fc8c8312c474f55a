package app.belsaro.config;

import j3.a0_2;

/**
 * Reads linkItems from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class LinkItemsGetter extends be0.l_2 implements ae0.l_2 {
    public static final LinkItemsGetter INSTANCE = new LinkItemsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.linkItems;
    }

    public LinkItemsGetter() {
        super(1);
    }
}
