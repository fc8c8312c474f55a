package app.aldenex;

import be0.l_2;

import j3.a0_2;

/**
 * Strips leading and trailing spaces from a description entry before joining.
 */
public final class DescriptionTrimmer extends l_2 implements ae0.l_2 {
    public static final DescriptionTrimmer INSTANCE = new DescriptionTrimmer();

    public DescriptionTrimmer() {
        super(1);
    }

    @Override
    public final Object invoke(Object s) {
        String string = (String) s;
        a0_2.e(string, "s");
        return pg0.p_2.U0(string, ' ');
    }
}
