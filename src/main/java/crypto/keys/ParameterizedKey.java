package crypto.keys;

import org.bouncycastle.jce.spec.ECParameterSpec;

/**
 * Common supertype for keys that expose curve parameters through getParameters.
 */
public interface ParameterizedKey {

    /**
     * Returns the parameters of this key.
     *
     * @return the parameters of this key.
     */
    ECParameterSpec getParameters();
}
