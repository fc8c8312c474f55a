package crypto.keys;

import spec.DhParameterSpec;

import javax.crypto.interfaces.DHKey;

/**
 * Adds getParameters returning DhParameterSpec on top of the standard DHKey.
 */
public interface DhKey extends DHKey {
     DhParameterSpec getParameters();
}
