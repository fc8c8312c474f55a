package app.belsaro.config;

import j3.a0_2;

/**
 * Reads backToSearchButtonTitle, not the two related title fields, from a ConfigSnapshot; the
 * argument must be a ConfigSnapshot.
 */
public final class BackToSearchButtonTitleGetter extends be0.l_2 implements ae0.l_2 {
    public static final BackToSearchButtonTitleGetter INSTANCE = new BackToSearchButtonTitleGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.backToSearchButtonTitle;
    }

    public BackToSearchButtonTitleGetter() {
        super(1);
    }
}
