package app.belsaro.config;

import j3.a0_2;

/**
 * Reads showCantFindLinkItemAtTop, a boxed Boolean, from a ConfigSnapshot; the argument must be a
 * ConfigSnapshot.
 */
public final class ShowCantFindLinkItemAtTopGetter extends be0.l_2 implements ae0.l_2 {
    public static final ShowCantFindLinkItemAtTopGetter INSTANCE = new ShowCantFindLinkItemAtTopGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.showCantFindLinkItemAtTop;
    }

    public ShowCantFindLinkItemAtTopGetter() {
        super(1);
    }
}
