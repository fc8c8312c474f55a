package app.belsaro.config;

import j3.a0_2;

/**
 * Reads showBackToSearchButton, not showBackToSearchButtonFlag, from a ConfigSnapshot; the
 * argument must be a ConfigSnapshot.
 */
public final class ShowBackToSearchButtonGetter extends be0.l_2 implements ae0.l_2 {
    public static final ShowBackToSearchButtonGetter INSTANCE = new ShowBackToSearchButtonGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.showBackToSearchButton;
    }

    public ShowBackToSearchButtonGetter() {
        super(1);
    }
}
