package app.belsaro.config;

import j3.a0_2;

/**
 * Reads companyName from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class CompanyNameGetter extends be0.l_2 implements ae0.l_2 {
    public static final CompanyNameGetter INSTANCE = new CompanyNameGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.companyName;
    }

    public CompanyNameGetter() {
        super(1);
    }
}
