/*
 * Copies an IA5 string and prefixes it with VerisignCzagExtension: when printed; otherwise it
 * behaves as the DERIA5String it extends.
 */
package asn1.x509.extension;

import androidx.camera.core.StringBuilderFactory;

import org.bouncycastle.asn1.DERIA5String;

public final class VerisignCzagExtension extends DERIA5String {
    @Override
    public final String toString() {
        return StringBuilderFactory.create("VerisignCzagExtension: ").append(getString()).toString();
    }

    public VerisignCzagExtension(DERIA5String str) {
        super(str.getString());
    }
}
