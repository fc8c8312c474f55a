/*
 * Tink key manager for XChaCha20-Poly1305 AEAD keys. It names the key type, marks the key material
 * as symmetric, parses serialized keys, validates them and supplies a factory for new keys. The
 * superclass receives the AEAD factory that turns keys into primitives.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305KeyManager extends KeyTypeManager {
    public XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new XChaCha20Poly1305AeadFactory());
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public final KeyData.KeyMaterialType getKeyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        XChaCha20Poly1305Key keyProto = (XChaCha20Poly1305Key) key;
        Validators.validateVersion(keyProto.getVersion());
        // Only 32-byte keys pass. The version is checked first, so a bad version is reported
        // before a wrong length.
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final ProtoMessage parseKey(ProtoBytes input) throws zzeks {
        // Parsing failures surface as zzeks.
        return XChaCha20Poly1305Key.parseFrom(input, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final KeyProtoFactory newKeyFactory() {
        return new XChaCha20Poly1305KeyFactory();
    }
}
