package app.belsaro.config;

import j3.a0_2;

/**
 * Reads payDistributionItemsOnly, a boxed Boolean, from a ConfigSnapshot; the argument must be a
 * ConfigSnapshot.
 */
public final class PayDistributionItemsOnlyGetter extends be0.l_2 implements ae0.l_2 {
    public static final PayDistributionItemsOnlyGetter INSTANCE = new PayDistributionItemsOnlyGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.payDistributionItemsOnly;
    }

    public PayDistributionItemsOnlyGetter() {
        super(1);
    }
}
