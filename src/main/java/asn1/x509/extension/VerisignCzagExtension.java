package asn1.x509.extension;

import androidx.camera.core.m0_2;

import qi0.u0_2;

/**
 * Shows the wrapped string with a fixed label.
 */
public final class VerisignCzagExtension extends u0_2 {
    @Override
    public final String toString() {
        return m0_2.c("VerisignCzagExtension: ").append(h()).toString();
    }

    /**
     * Copies the string from the given object.
     */
    public VerisignCzagExtension(u0_2 str) {
        super(str.h());
    }
}
