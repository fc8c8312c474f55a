package asn1.x509.extension;

import androidx.camera.core.m0_2;

import org.bouncycastle.asn1.DERIA5String;

/**
 * Shows the wrapped string with a fixed label.
 */
public final class VerisignCzagExtension extends DERIA5String {
    @Override
    public final String toString() {
        return m0_2.c("VerisignCzagExtension: ").append(getString()).toString();
    }

    /**
     * Copies the string from the given object.
     */
    public VerisignCzagExtension(DERIA5String str) {
        super(str.getString());
    }
}
