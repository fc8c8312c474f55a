package crypto.keys;

import org.bouncycastle.jce.spec.ElGamalParameterSpec;

import javax.crypto.interfaces.DHKey;

/**
 * Adds getParameters returning ElGamalParameterSpec on top of the standard DHKey.
 */
public interface DhKey extends DHKey {
     ElGamalParameterSpec getParameters();
}
