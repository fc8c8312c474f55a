package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

/**
 * Holds the same OID-to-name table as NamedCurveParameterSpec. The two tables are filled
 * separately, so changing one doesn't change the other.
 */
public final class CurveNameRegistry implements AlgorithmParameterSpec {

    public static HashMap curveNames;

    static {
        curveNames = new HashMap();
        curveNames.put(wi0.a_2.g, "E-A");
        curveNames.put(wi0.a_2.h, "E-B");
        curveNames.put(wi0.a_2.i, "E-C");
        curveNames.put(wi0.a_2.j, "E-D");
        curveNames.put(lj0.a_2.o, "Param-Z");
    }
}
