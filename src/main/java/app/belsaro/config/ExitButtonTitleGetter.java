package app.belsaro.config;

import j3.a0_2;

/**
 * Reads exitButtonTitle from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class ExitButtonTitleGetter extends be0.l_2 implements ae0.l_2 {
    public static final ExitButtonTitleGetter INSTANCE = new ExitButtonTitleGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.exitButtonTitle;
    }

    public ExitButtonTitleGetter() {
        super(1);
    }
}
