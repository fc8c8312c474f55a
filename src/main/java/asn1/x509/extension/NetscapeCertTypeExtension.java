/*
 * Wraps a DER bit string and prints its first byte as lowercase hex; for example, bytes starting
 * 0xA0 print as NetscapeCertType: 0xa0.
 */
package asn1.x509.extension;

import androidx.camera.core.StringBuilderFactory;

import org.bouncycastle.asn1.DERBitString;

public final class NetscapeCertTypeExtension extends DERBitString {
    @Override
    public final String toString() {
        return StringBuilderFactory.create("NetscapeCertType: 0x").append(Integer.toHexString(getBytes()[0] & 255)).toString();
    }

    public NetscapeCertTypeExtension(DERBitString bitStr) {
        super(bitStr.getBytes(), bitStr.getPadBits());
    }
}
