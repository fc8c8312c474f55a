package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

import zj0.u_2;

/**
 * Curve and seed are held as byte arrays. The curve name table is filled once, when the class
 * loads.
 */
public final class NamedCurveParameterSpec implements AlgorithmParameterSpec {
    public byte[] seed = null;
    public static HashMap curveNames;
    public byte[] curve = null;

    static {
        curveNames = new HashMap();
        curveNames.put(wi0.a_2.g, "E-A");
        curveNames.put(wi0.a_2.h, "E-B");
        curveNames.put(wi0.a_2.i, "E-C");
        curveNames.put(wi0.a_2.j, "E-D");
        curveNames.put(lj0.a_2.o, "Param-Z");
    }
    public NamedCurveParameterSpec(qi0.n_2 curveOid, byte[] defaultCurve) {
        // Only the five OIDs in curveNames are accepted. Any other OID throws
        // IllegalArgumentException.
        String curveName = (String)curveNames.get(curveOid);
        if (curveName == null) {
            throw new IllegalArgumentException("unknown OID: " + curveOid);
        } else {
            this.curve = u_2.g(curveName);
            this.seed = ul0.a_2.b(defaultCurve);
        }
    }

    public NamedCurveParameterSpec(byte[] curve, byte[] defaultCurve) {
        // Both arrays are copied, so later writes to the caller's arrays don't reach this spec. A
        // null argument throws a NullPointerException.
        System.arraycopy(curve, 0, this.curve = new byte[curve.length], 0, curve.length);
        System.arraycopy(defaultCurve, 0, this.seed = new byte[defaultCurve.length], 0, defaultCurve.length);
    }

    public final byte[] getSeed() {
        return ul0.a_2.b(seed);
    }

    public final byte[] getCurve() {
        return ul0.a_2.b(curve);
    }

    public final byte[] getCurveCopy() {
        return ul0.a_2.b(curve);
    }
}
