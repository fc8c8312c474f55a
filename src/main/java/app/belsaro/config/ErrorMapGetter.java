package app.belsaro.config;

import j3.a0_2;

/**
 * Reads errorMap from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class ErrorMapGetter extends be0.l_2 implements ae0.l_2 {
    public static final ErrorMapGetter INSTANCE = new ErrorMapGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.errorMap;
    }

    public ErrorMapGetter() {
        super(1);
    }
}
