package app.belsaro.config;

import j3.a0_2;

/**
 * Reads cantFindLinkItemTitle from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class CantFindLinkItemTitleGetter extends be0.l_2 implements ae0.l_2 {
    public static final CantFindLinkItemTitleGetter INSTANCE = new CantFindLinkItemTitleGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.cantFindLinkItemTitle;
    }

    public CantFindLinkItemTitleGetter() {
        super(1);
    }
}
