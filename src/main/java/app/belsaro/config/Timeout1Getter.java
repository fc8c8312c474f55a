package app.belsaro.config;

import j3.a0_2;

/**
 * Reads timeout1 from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class Timeout1Getter extends be0.l_2 implements ae0.l_2 {
    public static final Timeout1Getter INSTANCE = new Timeout1Getter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.timeout1;
    }

    public Timeout1Getter() {
        super(1);
    }
}
